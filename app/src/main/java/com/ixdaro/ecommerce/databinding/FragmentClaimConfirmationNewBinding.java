/*
 * Exposes six views of the fragment_claim_confirmation_new layout as public final fields and
 * inflates that layout into a typed binding. inflate passes the default binding component to
 * inflateWithComponent. That method gives the layout id to ViewDataBinding.inflateInternal and
 * casts the result back to this type. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentClaimConfirmationNewBinding extends ViewDataBinding {
    @NonNull
    public final Button claimButton;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final TextView rewardDescription;

    @NonNull
    public final TextView productNameAndWorth;

    @NonNull
    public final AppCompatTextView viewRewardText;

    /**
     * Takes nine views but keeps only six. giftDescriptionCard, decorImage and getFreeText are
     * accepted and then dropped, so callers cannot reach them through this type. The kept views
     * are assigned once here and never replaced.
     */
    protected FragmentClaimConfirmationNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button claimButton, CardView giftDescriptionCard, AppCompatImageView decorImage, AppCompatImageView closeImage, AppCompatImageView backgroundImage, TextView getFreeText, TextView rewardDescription, TextView productNameAndWorth, AppCompatTextView viewRewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimButton = claimButton;
        this.closeImage = closeImage;
        this.backgroundImage = backgroundImage;
        this.rewardDescription = rewardDescription;
        this.productNameAndWorth = productNameAndWorth;
        this.viewRewardText = viewRewardText;
    }

    @NonNull
    public static FragmentClaimConfirmationNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root. With a null root the layout
        // is inflated without parent layout params.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClaimConfirmationNewBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentClaimConfirmationNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_claim_confirmation_new,
                root, attachToRoot, component);
    }
}
