/*
 * Abstract binding for the sliding drawer screen. It holds typed references to the drawer layout,
 * side navigation, bottom app bar and bottom navigation, floating action button, Lottie animation,
 * points floater card and text, a list and a hamburger menu container. It also holds four included
 * bindings: the app bar and three drawer header sections. The constructor lets ViewDataBinding
 * finish its own setup and then assigns each stored reference to a final @NonNull field.
 * Subclasses supply the references from their mapped bindings array.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDrawerSlidingBinding extends ViewDataBinding {
    /**
     * This is the binding of the included app bar layout, not a plain view, so the app bar's own
     * views are reached through it.
     */
    @NonNull
    public final AppBarDrawerBinding appBarDrawer;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout floaterCard;
    /**
     * Each of the three header fields is the binding of a separate included drawer header layout,
     * so its views are reached through that binding.
     */
    @NonNull
    public final DrawerHeaderProfileSectionBinding profileSectionHeader;
    @NonNull
    public final DrawerHeaderRewardsSectionBinding rewardsSectionHeader;
    @NonNull
    public final DrawerHeaderShareSectionBinding shareSectionHeader;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton;
    @NonNull
    public final android.widget.FrameLayout hamburgerMenuContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView gamificationAnimation;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * The DrawerLayout is the slot that the implementation maps to the layout root.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final com.google.android.material.navigation.NavigationView sideNavigation;
    @NonNull
    public final android.widget.TextView pointsText;

    protected ActivityDrawerSlidingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarDrawerBinding appBarDrawer
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
        , com.google.android.material.bottomappbar.BottomAppBar bottomAppBar
        , androidx.constraintlayout.widget.ConstraintLayout floaterCard
        , DrawerHeaderProfileSectionBinding profileSectionHeader
        , DrawerHeaderRewardsSectionBinding rewardsSectionHeader
        , DrawerHeaderShareSectionBinding shareSectionHeader
        , com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton
        , android.widget.FrameLayout hamburgerMenuContainer
        , androidx.appcompat.widget.AppCompatImageView ivG3FloaterBackground
        , androidx.appcompat.widget.AppCompatImageView ivG3Gear
        , androidx.appcompat.widget.AppCompatImageView ivGoodPoints
        , androidx.recyclerview.widget.RecyclerView list
        , com.airbnb.lottie.LottieAnimationView gamificationAnimation
        , android.widget.LinearLayout contentLayout
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , com.google.android.material.navigation.NavigationView sideNavigation
        , android.widget.TextView pointsText
        ) {
        // The superclass constructor runs first, so none of the fields below are assigned while it
        // executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarDrawer = appBarDrawer;
        this.bottomNavigation = bottomNavigation;
        this.bottomAppBar = bottomAppBar;
        this.floaterCard = floaterCard;
        this.profileSectionHeader = profileSectionHeader;
        this.rewardsSectionHeader = rewardsSectionHeader;
        this.shareSectionHeader = shareSectionHeader;
        this.floatingActionButton = floatingActionButton;
        this.hamburgerMenuContainer = hamburgerMenuContainer;
        this.list = list;
        this.gamificationAnimation = gamificationAnimation;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.sideNavigation = sideNavigation;
        this.pointsText = pointsText;
    }

}
