package com.ixdaro.ecommerce.common.drawer

import androidx.annotation.StringRes

/**
 * The side menu lists of the campaign drawers (members, non-members, the pregnancy and the
 * cosmetic-lab campaigns): the entries' labels, icon names and the keys of their remote texts,
 * kept for the run. An empty list is filled with its defaults when the drawer is built.
 */
object BbcKtx {
    /** The subscription type the lists were chosen for (App.MEMBER, App.CAMPAIGN_MEMBER or none). */
    var userType: String? = null

    var hamburgerData: List<StringGenerator> = emptyList()
    var hamburgerIconFinder: List<String> = emptyList()
    var hamburgerExtResKeyList: List<String?> = emptyList()

    var hamburgerNonMemberData: List<StringGenerator> = emptyList()
    var hamburgerNonMemberIconFinder: List<String> = emptyList()
    var hamburgerNonMemberExtResKeyList: List<String?> = emptyList()

    var hamburgerDataCampaignPregnant: List<StringGenerator> = emptyList()
    var hamburgerIconFinderCampaignPregnant: List<String> = emptyList()
    var hamburgerExtResKeyListCampaignPregnant: List<String?> = emptyList()

    var hamburgerDataCampaignCosmeticLab: List<StringGenerator> = emptyList()
    var hamburgerIconFinderCampaignCosmeticLab: List<String> = emptyList()
    var hamburgerExtResKeyListCampaignCosmeticLab: List<String?> = emptyList()
}

/** One side menu label: the app's string, shown unless a remote text is stored under its key. */
class StringGenerator(@StringRes val stringRes: Int)

/** The three lists one campaign drawer is built from. */
class CommonCampaignModel {
    var listOfHamburgerDefaultStringsRes: List<StringGenerator> = emptyList()
    var listOfHamburgerIconFinder: List<String> = emptyList()
    var listOfHamburgerExtLocalResKey: List<String?> = emptyList()
}

/** The built-in lists; the drawer entries themselves come from the navigation the splash loads. */
internal val hamburgerDefaultStringList: List<StringGenerator> = emptyList()
internal val hamburgerDefaultIconStringList: List<String> = emptyList()
internal val hamburgerDefaultExtResKeyStringList: List<String?> = emptyList()
internal val hamburgerNonMemberDefaultStringList: List<StringGenerator> = emptyList()
internal val hamburgerNonMemberDefaultIconStringList: List<String> = emptyList()
internal val hamburgerPregnantCampaignStringList: List<StringGenerator> = emptyList()
internal val hamburgerPregnantCampaignIconStringList: List<String> = emptyList()
internal val hamburgerCosmeticLabCampaignStringList: List<StringGenerator> = emptyList()
internal val hamburgerCosmeticLabCampaignIconStringList: List<String> = emptyList()
internal val hamburgerCosmeticLabCampaignExtResKeyStringList: List<String?> = emptyList()
