/*
 * Shows the refer-and-earn screen. It displays the stored referral code, fills a banner, an info
 * list and a leaderboard from a JSON config kept in shared preferences, and sends the refer button
 * either to login or to a share sheet. The presenter created in onCreate asks for the contacts
 * permission and calls back into onPermissionResult or openContacts. View work follows the
 * lifecycle: onCreateView inflates the binding, onViewCreated sets labels and loads the code and
 * config, onStart wires the buttons, and onDestroyView drops the binding. Because of this, every
 * view access goes through the nullable binding.
 */
package com.ixdaro.ecommerce.product.referearn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.UpdateAnonymousUserBottomsheet
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.AuthenticationDisplayType
import com.ixdaro.ecommerce.common.contacts.ContactPermissionDialogFragment
import com.ixdaro.ecommerce.common.contacts.ContactsActivity
import com.ixdaro.ecommerce.common.contacts.ContactsSentDialogFragment
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.databinding.FragmentReferEarnUpdatedBinding
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

class ReferEarnUpdateFragment : BaseFragmentCustomer(), ReferEarnContract.View {
    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    /**
     * Set in onCreateView and cleared in onDestroyView, so helpers that run after the view is gone
     * fall through their binding?. calls and do nothing.
     */
    private var binding: FragmentReferEarnUpdatedBinding? = null
    /**
     * Created in onCreate, though setPresenter can replace it later.
     */
    private var presenter: ReferEarnContract.Presenter? = null
    /**
     * Both dialogs are created lazily on first need and reused for later shows.
     */
    private var contactsSentDialog: ContactsSentDialogFragment? = null
    private var contactPermissionDialog: ContactPermissionDialogFragment? = null

    // Set when the permission sheet was dismissed, so the next permission result opens the app settings
    private var openSettingsPending = false

    override fun setPresenter(presenter: ReferEarnContract.Presenter?) {
        this.presenter = presenter
    }

    /**
     * Opens the system settings once after the permission sheet was dismissed; otherwise shows the
     * contacts permission dialog again.
     */
    override fun onPermissionResult() {
        if (openSettingsPending) {
            openAppSettings()
            openSettingsPending = false
        } else {
            showContactsPermissionDialog()
        }
    }

    override fun openContacts() {
        startActivity(ContactsActivity.createIntent(context))
        // Tracking needs a stored user response; if the reference code is missing, an empty string
        // is sent.
        if (sharedPreferencesManager.getUserResponse() != null) {
            AdobeAnalytics.trackInviteMultipleFriends(sharedPreferencesManager.getUserResponse()?.referenceCode ?: "")
        }
    }

    fun trackReferEarnView() {
        AdobeAnalytics.trackReferAndEarn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("onActivityResult inside ReferEarnFragment : $requestCode")
        // Only request code 18 with RESULT_OK shows the contacts-sent dialog. Every other result,
        // including the 200 used by onReferClick, only reaches super.
        if (requestCode == 18) {
            if (resultCode == Activity.RESULT_OK) {
                if (contactsSentDialog == null) {
                    contactsSentDialog = ContactsSentDialogFragment.newInstance()
                }
                contactsSentDialog?.show(childFragmentManager, "ContactSent")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupViews() {
        binding?.let {
            // The invite button needs both a logged-in flag and a stored user response; either
            // missing hides it.
            if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUserResponse() != null) {
                it.btnInviteMultipleFriends.visibility = View.VISIBLE
            } else {
                it.btnInviteMultipleFriends.visibility = View.GONE
            }
            // Debounce wraps the click so rapid repeat taps do not start several logins or shares.
            it.btnReferAFriend.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    onReferClick()
                }
            })
        }
        // Runs outside the let block because it does its own binding null check.
        setupInviteButton()
    }

    private fun showReferralCode() {
        binding?.apply {
            val referralCode = sharedPreferencesManager.getUserResponse()?.referenceCode
            // A null or blank code hides both the label and the code box, so the copy handler is
            // never reachable.
            if (!referralCode.isNullOrBlank()) {
                tvReferralCode.text = referralCode
                flYourReferralCode.setOnClickListener {
                    copyReferralCode()
                }
                tvYourReferralCodePh.visibility = View.VISIBLE
                flYourReferralCode.visibility = View.VISIBLE
            } else {
                tvYourReferralCodePh.visibility = View.GONE
                flYourReferralCode.visibility = View.GONE
            }
        }
    }

    private fun setupInviteButton() {
        binding?.btnInviteMultipleFriends?.setOnClickListener {
            // Anonymous users get the update-profile sheet instead of the contacts permission
            // flow.
            if (sharedPreferencesManager.getUserResponse() != null && IxdaRoUtility.isAnonymousUser(sharedPreferencesManager.getUserResponse()?.getDisplayName(), sharedPreferencesManager)) {
                showAnonymousUserSheet()
            } else {
                presenter?.requestContactsPermission(requireContext())
            }
        }
    }

    private fun loadReferEarnConfig() {
        // An empty string, the default when the key is absent, skips all config sections.
        val configJson = sharedPreferencesManager.getStringValue("referEarnV2", "")
        if (configJson.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(configJson)
                // getString and getJSONArray throw when a key is missing. The catch below then
                // stops parsing, so sections after the missing key stay empty. For example, a
                // missing "leaderboardHeader" leaves the banner and info list shown but no
                // leaderboard.
                jsonObject.getString("bannerImgUrl")?.let { loadBannerImage(it) }
                jsonObject.getJSONArray("referralInfo")?.let { parseReferralInfo(it) }

                val leaderboardText = jsonObject.getString("leaderboardHeader")
                showLeaderboardHeader(leaderboardText)

                // Builds the URL list by index over the array. A missing "leaderboardImgUrls" key
                // throws into the catch.
                val leaderboardImgUrls = MutableList(jsonObject.getJSONArray("leaderboardImgUrls").length()) {
                    jsonObject.getJSONArray("leaderboardImgUrls").getString(it)
                }

                // An empty URL list leaves the leaderboard list without an adapter.
                if (leaderboardImgUrls.isNotEmpty()) showLeaderboardImages(leaderboardImgUrls)

                Logger.d("JsonResponse $jsonObject")
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    private fun loadBannerImage(url: String) {
        imageLoader.loadImageWithOption(url, binding?.ivReferBanner)
    }

    private fun showLeaderboardHeader(text: String) {
        binding?.apply {
            if (text.isNotEmpty()) {
                tvLeaderBoardPh.visibility = View.VISIBLE
                tvLeaderBoardPh.text = text
            } else {
                tvLeaderBoardPh.visibility = View.GONE
            }
        }
    }

    private fun parseReferralInfo(referralInfoArray: JSONArray) {
        // An empty array sets no adapter. Each element must hold both "infoIcon" and "infoText",
        // otherwise the exception reaches the caller's catch and no partial list is shown.
        if (referralInfoArray.length() > 0) {
            val referralInfoList = ArrayList<Pair<String, String>>()
            for (i in 0 until referralInfoArray.length()) {
                val referralInfoObj = referralInfoArray.getJSONObject(i)
                val infoIcon = referralInfoObj.getString("infoIcon")
                val infoText = referralInfoObj.getString("infoText")
                referralInfoList.add(Pair(infoIcon, infoText))
            }
            showReferralInfoList(referralInfoList)
        }
    }

    private fun showLeaderboardImages(list: List<String>) {
        val leaderboardImageAdapter = LeaderboardImageAdapter(list, imageLoader)
        binding?.rvLeaderboardImg?.apply {
            // LinearLayoutManager with only a context lays items out vertically.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = leaderboardImageAdapter
        }
    }

    private fun showReferralInfoList(list: ArrayList<Pair<String, String>>) {
        val referralInfoAdapter = ReferralInfoAdapter(list, imageLoader)
        binding?.rvReferralInfo?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = referralInfoAdapter
        }
    }

    /**
     * Passes the share URL, not the code text, to ShareUtil.shareText. It requires login, a
     * non-empty URL and an attached context; otherwise nothing happens and nothing is tracked.
     */
    private fun copyReferralCode() {
        if (sharedPreferencesManager.isLoggedIn()) {
            if (
                !sharedPreferencesManager.getUserResponse()?.getShareUrl().isNullOrEmpty()
                &&
                context != null
            ) {
                ShareUtil.shareText(requireContext(), sharedPreferencesManager.getUserResponse()?.getShareUrl() ?: "", true)
                WebEngageAnalytics.trackShared("Refer", sharedPreferencesManager.getUserResponse()?.getShareUrl() ?: "", "Copy", false, 0, "Refer & Earn Page")
            }
        }
    }

    private fun shareReferralCode() {
        // Anonymous users see the sheet and nothing is shared or tracked.
        if (sharedPreferencesManager.getUserResponse() != null && IxdaRoUtility.isAnonymousUser(sharedPreferencesManager.getUserResponse()?.getDisplayName(), sharedPreferencesManager)) {
            showAnonymousUserSheet()
            return
        }
        // The message is built only when a share link exists, from the "affiliateWhatsappShareMsg"
        // template, which defaults to empty. A null link leaves fullText null and skips the share
        // below.
        val fullText = if (sharedPreferencesManager.getUserResponse()?.getShareLink() != null) {
            val referralMsgTemplate = sharedPreferencesManager.getStringValue("affiliateWhatsappShareMsg", "")
            IxdaRoUtility.buildShareMessage(referralMsgTemplate, "", sharedPreferencesManager.getUserResponse()?.getShareLink(), sharedPreferencesManager)
        } else {
            null
        }
        if (sharedPreferencesManager.isLoggedIn() && context != null && fullText != null) {
            ShareUtil.shareText(requireContext(), fullText, true)
            // The event records getShareUrl, while the shared text was built from getShareLink.
            WebEngageAnalytics.trackShared("Refer", sharedPreferencesManager.getUserResponse()?.getShareUrl() ?: "", "Other", false, 0, "Refer & Earn Page")
        }
    }

    private fun onReferClick() {
        // A logged-out user is marked as pending for refer-and-earn and sent to authentication as
        // a bottom sheet with request code 200. The share itself only happens on a later tap.
        if (!sharedPreferencesManager.isLoggedIn()) {
            sharedPreferencesManager.setPendingReferAndEarn(true)
            startActivityForResult(AuthenticationActivity.createFullIntent(requireContext(), DrawerActivity.LOGIN_FROM.REFER_AND_EARN, ReferEarnUpdateHostFragment::class.java.name,
                "Refer & Earn Page", AuthenticationDisplayType.BOTTOMSHEET, false, false), 200)
        } else {
            shareReferralCode()
        }
        // Runs in both branches; a logged-out user usually has no reference code, so an empty
        // string is tracked.
        AdobeAnalytics.trackInviteFriend(sharedPreferencesManager.getUserResponse()?.referenceCode ?: "")
    }

    private fun showContactsPermissionDialog() {
        if (contactPermissionDialog == null)
            contactPermissionDialog = ContactPermissionDialogFragment.newInstance()
        contactPermissionDialog?.show(childFragmentManager, "ContactsPermisson")
    }

    private fun showAnonymousUserSheet() {
        // Uses the fragment's own fragmentManager rather than childFragmentManager; if it is null,
        // no sheet is shown.
        fragmentManager?.let { UpdateAnonymousUserBottomsheet.newInstance().show(it, "AnonymousUser") }
    }

    /**
     * Dismissing an existing dialog arms openSettingsPending, so the permission result after the
     * re-request opens app settings. If the dialog was never created, the flag stays false and the
     * result shows the dialog instead.
     */
    fun dismissPermissionSheet() {
        contactPermissionDialog?.let {
            it.dismiss()
            openSettingsPending = true
        }
        presenter?.requestContactsPermission(requireContext())
    }

    private fun openAppSettings() {
        activity?.apply {
            // ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI of this app opens its
            // system details page, where permissions can be granted by hand.
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            // Started from the fragment, while the package name comes from the host activity.
            this@ReferEarnUpdateFragment.startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReferEarnUpdateFragment {
            // The fragment needs no arguments, so the bundle stays empty.
            val args = Bundle()
            val fragment = ReferEarnUpdateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun showContactsSentDialog() {
        // The one-shot flag is cleared before showing, so the dialog appears once each time the
        // flag is set, even though this runs on every onStart.
        if (sharedPreferencesManager.shouldShowContactsSent()) {
            if (contactsSentDialog == null)
                contactsSentDialog = ContactsSentDialogFragment.newInstance()
            sharedPreferencesManager.setShowContactsSent(false)
            contactsSentDialog?.show(childFragmentManager, "ContactSent")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, because config loading uses imageLoader.
        App.appComponent.inject(this)
        this.presenter = ReferEarnPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentReferEarnUpdatedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Subscriptions are cleared while the binding still exists, so callbacks cannot reach
        // views after this point.
        this.presenter?.clearSubscriptions()
        this.binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        WebEngageAnalytics.trackScreenNavigated("Refer & Earn Page")
        firebase.logScreenView("Refer & Earn Page")
    }

    override fun onStart() {
        super.onStart()
        // Running in onStart repeats the setup on every return, so the invite button's visibility
        // reflects a login done in AuthenticationActivity.
        setupViews()
        showContactsSentDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Lowercases the label, then capitalises its first letter. For example, "YOUR REFERRAL
            // CODE" becomes "Your referral code".
            var yourReferralCodeTxt = getPreferenceString("yourReferralCode", R.string.your_referral_code).lowercase()
            yourReferralCodeTxt = yourReferralCodeTxt.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            tvYourReferralCodePh.text = yourReferralCodeTxt

            btnReferAFriend.text = getPreferenceString("referFriend", R.string.refer_a_friend)
            btnInviteMultipleFriends.text = getPreferenceString("inviteMultipleFriends", R.string.invite_multiple_friends)
        }
        // The code and config load once per view creation; unlike setupViews, they are not
        // refreshed in onStart.
        showReferralCode()
        loadReferEarnConfig()
    }
}
