/*
 * Holds eight view references for one cart address row: the name, nickname, phone, detail and
 * default-address texts, the edit and delete controls, and the selection radio button. A subclass
 * supplies them to the protected constructor, and they stay fixed as public final fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCartAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressDetailsText;

    @NonNull
    public final TextView addressPersonNameText;

    @NonNull
    public final TextView addressPhoneText;

    @NonNull
    public final TextView deleteAddressButton;

    @NonNull
    public final TextView editAddressButton;

    @NonNull
    public final TextView addressNickNameText;

    @NonNull
    public final TextView defaultAddressText;

    @NonNull
    public final RadioButton addressRadioButton;

    /**
     * Parameter names differ from the field names they fill; for example, rbAddress becomes
     * addressRadioButton.
     */
    protected ItemCartAddressBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView addressDetails, TextView addressPersonName,
                                     TextView addressPhone, TextView deleteAddress,
                                     TextView editAddressImageButton, RadioButton rbAddress,
                                     TextView tvAddressNickName, TextView tvDefaultAddress) {
        super(bindingComponent, root, localFieldCount);
        this.addressDetailsText = addressDetails;
        this.addressPersonNameText = addressPersonName;
        this.addressPhoneText = addressPhone;
        this.deleteAddressButton = deleteAddress;
        // The edit control is typed TextView here even though its parameter is named
        // editAddressImageButton.
        this.editAddressButton = editAddressImageButton;
        this.addressRadioButton = rbAddress;
        this.addressNickNameText = tvAddressNickName;
        this.defaultAddressText = tvDefaultAddress;
    }

}
