package com.ixdaro.ecommerce.language.interfaces

import com.ixdaro.ecommerce.country.model.Language

/**
 * Told when a language row is chosen.
 */
interface LanguageSelectionListener {
    fun onLanguageSelected(language: Language)
}
