package com.ixdaro.ecommerce.v2.socials.models

/** The parenting stages a member can pick in the baby onboarding, with the code the server keeps. */
enum class BabyLifestage(val title: String, val code: String) {
    EXPECTING_A_BABY("Expecting a baby", "expecting-a-baby"),
    NEW_PARENTS("New parents", "new-parents"),
    TODDLER("Toddler", "toddler")
}
