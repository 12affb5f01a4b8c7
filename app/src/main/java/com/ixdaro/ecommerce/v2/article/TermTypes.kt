package com.ixdaro.ecommerce.v2.article

// Each taxonomy of a post's terms lists WordPress terms.
typealias Category = WpTerm
typealias Gender = WpTerm
typealias InterestTag = WpTerm
typealias Language = WpTerm
typealias Lifestage = WpTerm
