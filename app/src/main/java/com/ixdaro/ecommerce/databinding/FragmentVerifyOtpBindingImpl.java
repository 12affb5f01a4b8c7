/*
 * Maps the OTP screen's view tree into nine slots, passes them to the parent constructor, and
 * links four included layouts as child bindings: three OTP variants and a progress view. The dirty
 * mask has one bit per OTP child (0x1, 0x2, 0x4) and 0x8 for invalidate-all. invalidateAll,
 * hasPendingBindings and executeBindings each act on this mask and then visit all four children in
 * the same order.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentVerifyOtpBindingImpl extends FragmentVerifyOtpBinding {
  /**
   * There are two include groups. The root at slot 0 includes the progress view into slot 5. The
   * container at slot 1 includes layout_otp, layout_otp_g3 and layout_otp_g3_registration into
   * slots 2, 3 and 4.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{5}, new int[]{R.layout.progress_view_center});
      sIncludes.setIncludes(1, new String[]{"layout_otp", "layout_otp_g3", "layout_otp_g3_registration"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_otp, R.layout.layout_otp_g3, R.layout.layout_otp_g3_registration});
      // Plain views found by id fill the remaining slots 6, 7 and 8, which become the scroll view
      // argument, the OTP message and the mobile number.
      sViewsWithIds.put(R.id.scrollView, 6);
      sViewsWithIds.put(R.id.tv_otp_message, 7);
      sViewsWithIds.put(R.id.tvMobileNumber, 8);
  }
  private long mDirtyFlags = -1L;
  @Nullable
  private final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressViewCenter;
  @NonNull
  private final android.widget.RelativeLayout otpContainer;

  public FragmentVerifyOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentVerifyOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 3 reserves one observed slot per OTP child, and onFieldChange tells
      // them apart by localizedIndex 0, 1 and 2.
      super(bindingComponent, root, 3
          , (com.ixdaro.ecommerce.databinding.LayoutOtpG3Binding) bindings[3]
          , (com.ixdaro.ecommerce.databinding.LayoutOtpG3RegistrationBinding) bindings[4]
          , (com.ixdaro.ecommerce.databinding.LayoutOtpBinding) bindings[2]
          , (android.widget.RelativeLayout) bindings[0]
          , (android.widget.ScrollView) bindings[6]
          , (android.widget.TextView) bindings[8]
          , (android.widget.TextView) bindings[7]
          );
      // The base constructor has already assigned the included bindings to their fields, so they
      // can be read here and linked as children.
      setContainedBinding(this.otpG3Layout);
      setContainedBinding(this.otpG3RegistrationLayout);
      this.progressViewCenter = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[5];
      setContainedBinding(this.progressViewCenter);
      this.otpContainer = (android.widget.RelativeLayout) bindings[1];
      // Clears the tag mapBindings used to find the container; rootLayout is cleared the same way
      // below.
      this.otpContainer.setTag(null);
      setContainedBinding(this.otpLayout);
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x8 lies above the three per-child bits and stands for rebinding everything.
          mDirtyFlags = 0x8L;
      }
      // Each child is invalidated as well, because executeBindingsOn only rebinds a child that is
      // itself dirty.
      otpLayout.invalidateAll();
      otpG3Layout.invalidateAll();
      otpG3RegistrationLayout.invalidateAll();
      progressViewCenter.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Children are checked in the same order executeBindings runs them; the first one with
      // pending work returns true.
      if (otpLayout.hasPendingBindings()) {
          return true;
      }
      if (otpG3Layout.hasPendingBindings()) {
          return true;
      }
      if (otpG3RegistrationLayout.hasPendingBindings()) {
          return true;
      }
      if (progressViewCenter.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localizedIndex, Object variable, int bindingComponentIndex) {
      // localizedIndex selects the watched child: 0 is otpLayout (bit 0x1), 1 is the registration
      // layout (0x2), and 2 is the g3 layout (0x4). Any other index returns false and requests no
      // rebind.
      switch (localizedIndex) {
          case 0 :
              return onChangeOtpLayout((com.ixdaro.ecommerce.databinding.LayoutOtpBinding) variable, bindingComponentIndex);
          case 1 :
              return onChangeOtpG3RegistrationLayout((com.ixdaro.ecommerce.databinding.LayoutOtpG3RegistrationBinding) variable, bindingComponentIndex);
          case 2 :
              return onChangeOtpG3Layout((com.ixdaro.ecommerce.databinding.LayoutOtpG3Binding) variable, bindingComponentIndex);
      }
      return false;
  }
  private boolean onChangeOtpLayout(LayoutOtpBinding OtpLayout, int fieldId) {
      // fieldId 0 is data binding's id for all properties. Only in that case is the bit set and
      // true returned, so the base class schedules a rebind. For example, a full change to
      // otpLayout turns a mask of 0 into 0x1.
      if (fieldId == 0) {
          synchronized(this) {
                mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeOtpG3RegistrationLayout(LayoutOtpG3RegistrationBinding OtpG3RegistrationLayout, int fieldId) {
      // Same rule as above, with bit 0x2 for the registration layout; any other fieldId is
      // ignored.
      if (fieldId == 0) {
          synchronized(this) {
                mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeOtpG3Layout(LayoutOtpG3Binding OtpG3Layout, int fieldId) {
      // Same rule with bit 0x4 for the g3 layout; a mask of 0x1 becomes 0x5.
      if (fieldId == 0) {
          synchronized(this) {
                mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // The mask is cleared before the children run, so a change reported during their binding
          // sets a fresh bit instead of being wiped.
          mDirtyFlags = 0L;
      }
      executeBindingsOn(otpLayout);
      executeBindingsOn(otpG3Layout);
      executeBindingsOn(otpG3RegistrationLayout);
      executeBindingsOn(progressViewCenter);
  }

}
