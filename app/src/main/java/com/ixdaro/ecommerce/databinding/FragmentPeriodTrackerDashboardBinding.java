/*
 * Declares public handles to the views of the period tracker dashboard layout and inflates
 * fragment_period_tracker_dashboard through ViewDataBinding.inflateInternal, using either the
 * default DataBindingComponent or one passed in. The protected constructor receives views from the
 * subclass in a fixed positional order and copies them into fields. Field names do not always
 * match the parameter names, so callers should rely on the field list.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPeriodTrackerDashboardBinding extends ViewDataBinding {

    /**
     * Holds the btnAddData button.
     */
    @NonNull
    public final MaterialButton materialButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Field numbering is shifted by one from the parameters: imageView is stored as imageView1,
     * imageView1 as imageView2 and imageView2 as imageView3.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    /**
     * Holds the linearLayout4 argument; likewise lottieAnimationView and relativeLayout drop the
     * numeric suffix of their parameters.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Holds the rvFaq list.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the parameter named textView; textView2 to textView11 match their parameters by name.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;

    /**
     * Views are bound purely by position, and three Guideline parameters sit between
     * constraintLayout and imageView. Swapping two arguments of the same type would still compile
     * but would silently attach the wrong views to the fields.
     */
    protected FragmentPeriodTrackerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAddData, ConstraintLayout constraintLayout, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView, ImageView imageView1, ImageView imageView2, LinearLayout linearLayout4, LottieAnimationView lottieAnimationView2, ProgressBar progressBar, RelativeLayout relativeLayout3, RecyclerView rvFaq, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialButton = btnAddData;
        this.constraintLayout = constraintLayout;
        this.imageView1 = imageView;
        this.imageView2 = imageView1;
        this.imageView3 = imageView2;
        this.linearLayout = linearLayout4;
        this.lottieAnimationView = lottieAnimationView2;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout3;
        this.recyclerView = rvFaq;
        this.toolbar = toolbar;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    /**
     * Convenience form that supplies DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentPeriodTrackerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated in favour of the three-argument form; component may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentPeriodTrackerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.fragment_period_tracker_dashboard, root, attachToRoot, component);
    }
}
