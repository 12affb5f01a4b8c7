/*
 * Binds the sliding drawer screen, whose root is a DrawerLayout. Slot 1, a LinearLayout kept
 * privately, includes the app bar, and slot 2, contentLayout, includes the three drawer header
 * sections. mapBindings walks the tree into a 19-slot array using the include table (slots 3 to 6)
 * and the id table (slots 7 to 18), and the private constructor casts each slot to the superclass
 * field it feeds. The four included bindings are observed fields 0 to 3, each setting its own bit
 * in mDirtyFlags, and bit 4 (0x10) marks a full rebind. invalidateAll, hasPendingBindings and
 * executeBindings all fan out to the four children.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ActivityDrawerSlidingBindingImpl extends ActivityDrawerSlidingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Parent index 1 gets the app bar include in slot 3. Parent index 2 gets the profile,
        // rewards and share headers in slots 4, 5 and 6, in the same order as their layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_drawer"},
            new int[] {3},
            new int[] {R.layout.app_bar_drawer});
        sIncludes.setIncludes(2, 
            new String[] {"drawer_header_profile_section", "drawer_header_rewards_section", "drawer_header_share_section"},
            new int[] {4, 5, 6},
            new int[] {R.layout.drawer_header_profile_section,
                R.layout.drawer_header_rewards_section,
                R.layout.drawer_header_share_section});
        // Views with ids fill slots 7 to 18, and each index must line up with its cast in the
        // private constructor. For example, R.id.fab at 9 becomes floatingActionButton and
        // R.id.side_nav_drawer at 16 becomes sideNavigation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomAppBar, 7);
        sViewsWithIds.put(R.id.bbHome, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.lotti_gamification, 10);
        sViewsWithIds.put(R.id.cvG3FloaterNew, 11);
        sViewsWithIds.put(R.id.ivG3FloaterBackground, 12);
        sViewsWithIds.put(R.id.ivG3Gear, 13);
        sViewsWithIds.put(R.id.tvG3Points, 14);
        sViewsWithIds.put(R.id.ivGoodPoints, 15);
        sViewsWithIds.put(R.id.side_nav_drawer, 16);
        sViewsWithIds.put(R.id.list, 17);
        sViewsWithIds.put(R.id.hamburger_menu_container, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDrawerSlidingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0, the two container LinearLayouts at 1 and 2, the includes at 3
        // to 6 and the views with ids at 7 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerSlidingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields, one per included binding. The argument order differs from slot order:
        // for example, bottomNavigation comes from slot 8 and bottomAppBar from slot 7.
        super(bindingComponent, root, 4
            , (com.ixdaro.ecommerce.databinding.AppBarDrawerBinding) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (DrawerHeaderProfileSectionBinding) bindings[4]
            , (DrawerHeaderRewardsSectionBinding) bindings[5]
            , (DrawerHeaderShareSectionBinding) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // Each included binding is linked to this one so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.appBarDrawer);
        setContainedBinding(this.profileSectionHeader);
        setContainedBinding(this.rewardsSectionHeader);
        setContainedBinding(this.shareSectionHeader);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared on the three container views once mapping has found them.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0 to 3 belong to the four observed children, so bit 4 is the full-rebind
                // flag.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind of this screen also rebinds every
        // included layout.
        appBarDrawer.invalidateAll();
        profileSectionHeader.invalidateAll();
        rewardsSectionHeader.invalidateAll();
        shareSectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order, and the first one with pending work ends the
        // check.
        if (appBarDrawer.hasPendingBindings()) {
            return true;
        }
        if (profileSectionHeader.hasPendingBindings()) {
            return true;
        }
        if (rewardsSectionHeader.hasPendingBindings()) {
            return true;
        }
        if (shareSectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is the profile header, 1 the app bar, 2 the rewards header and 3 the
        // share header. These map to dirty bits 0x1, 0x2, 0x4 and 0x8 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileSection((DrawerHeaderProfileSectionBinding) object, fieldId);
            case 1 :
                return onChangeAppBarDrawer((com.ixdaro.ecommerce.databinding.AppBarDrawerBinding) object, fieldId);
            case 2 :
                return onChangeRewardsSection((DrawerHeaderRewardsSectionBinding) object, fieldId);
            case 3 :
                return onChangeShareSection((DrawerHeaderShareSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileSection(DrawerHeaderProfileSectionBinding ProfileSection, int fieldId) {
        // Only field id 0 sets the profile header bit. Any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarDrawer(AppBarDrawerBinding AppBarDrawer, int fieldId) {
        // Same rule as the profile header, but using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardsSection(DrawerHeaderRewardsSectionBinding RewardsSection, int fieldId) {
        // Same rule, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareSection(DrawerHeaderShareSectionBinding ShareSection, int fieldId) {
        // Same rule, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their binding
            // sets a bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children bind in this order: the app bar first, then the profile, rewards and share
        // headers.
        ViewDataBinding.executeBindingsOn(appBarDrawer);
        ViewDataBinding.executeBindingsOn(profileSectionHeader);
        ViewDataBinding.executeBindingsOn(rewardsSectionHeader);
        ViewDataBinding.executeBindingsOn(shareSectionHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
