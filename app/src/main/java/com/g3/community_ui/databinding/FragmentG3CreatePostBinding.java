/*
 * Maps the views of the fragment_g3_create_post layout to typed fields, so callers reach them
 * without their own lookups. A caller goes through inflate, which builds the view tree and hands
 * its root to bind, or calls bind directly on a root it already has. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when every one is found. The
 * first absent child ends the search and surfaces as a NullPointerException naming that id. All
 * fields are final, so a binding always points at the one view tree it was built from.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

/**
 * fragment_g3_create_post 的ViewBinding
 */
public final class FragmentG3CreatePostBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its type is a ConstraintLayout because bind casts
   * the incoming root view to that class.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final android.view.View blankViewAbovePost;

  /**
   * Typed as a plain ImageView, so this field offers no checked state of its own despite the cb
   * prefix.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView cbAnonymous;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAnonymousInfo;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cvSearchHashtag;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cvSearchUser;

  @androidx.annotation.NonNull
  public final android.widget.EditText etPostText;

  /**
   * A second EditText bound alongside etPostText; both must exist in the layout or bind fails.
   */
  @androidx.annotation.NonNull
  public final android.widget.EditText etPostTextProxy;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself; reach the
   * toolbar's own children through this object.
   */
  @androidx.annotation.NonNull
  public final G3CreatePostToolbarBinding g3FragmentToolbar;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view the group references
   * in the layout, so toggling one group can show or hide several widgets at once.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group groupAddProduct;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group groupAnonymous;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group groupAnonymousTip;

  /**
   * Another Group; its referenced views follow the visibility set on it, like the other three
   * groups here.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group groupCreatePost;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAddPhoto;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAddProduct;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivInfo;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivPoll;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivPost;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivQuestion;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivTickPost;

  /**
   * ShapeableImageView from the Material library, so corner shape comes from its shape appearance
   * rather than from clipping code here.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivUserProfile;

  /**
   * Bound from the id line_above_poll, not line_poll; the three line fields below follow the same
   * line_above_ naming.
   */
  @androidx.annotation.NonNull
  public final android.view.View linePoll;

  @androidx.annotation.NonNull
  public final android.view.View linePost;

  @androidx.annotation.NonNull
  public final android.view.View lineProductPhoto;

  @androidx.annotation.NonNull
  public final android.view.View lineQuestion;

  /**
   * The five RecyclerView fields below arrive with no adapter or layout manager set here; whoever
   * uses the binding must set them before items can show.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImage;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchHashtag;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchUser;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTaggedProduct;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopic;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAddPhotoLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAddProductLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAnonymousLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAnonymouslyQuestion;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCreatePollLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPostLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvQuestionLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTopicTitle;

  @androidx.annotation.NonNull
  public final android.view.View viewAnonymousBackground;

  /**
   * Only bind calls this constructor, and it passes views in exactly this parameter order. Several
   * parameters share a type (many ImageView, View, TextView and Barrier slots), so the compiler
   * cannot catch two swapped arguments; any change here must be mirrored in the call inside bind.
   * The barriers, bottomLayout, tvAnonymouslyContent, postPoll and questionPoll are taken as
   * arguments but get no field.
   */
  private FragmentG3CreatePostBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrierPoll,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrierProductAnonymousBottom,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrierProductAnonymousEnd,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrierProductAnonymousTop,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrierProductPhoto,
      @androidx.annotation.NonNull android.view.View blankViewAbovePost,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      @androidx.annotation.NonNull android.widget.ImageView cbAnonymous,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clAnonymousInfo,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView cvSearchHashtag,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView cvSearchUser,
      @androidx.annotation.NonNull android.widget.EditText etPostText,
      @androidx.annotation.NonNull android.widget.EditText etPostTextProxy,
      @androidx.annotation.NonNull G3CreatePostToolbarBinding g3FragmentToolbar,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupAddProduct,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupAnonymous,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupAnonymousTip,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupCreatePost,
      @androidx.annotation.NonNull android.widget.ImageView ivAddPhoto,
      @androidx.annotation.NonNull android.widget.ImageView ivAddProduct,
      @androidx.annotation.NonNull android.widget.ImageView ivInfo,
      @androidx.annotation.NonNull android.widget.ImageView ivPoll,
      @androidx.annotation.NonNull android.widget.ImageView ivPost,
      @androidx.annotation.NonNull android.widget.ImageView ivQuestion,
      @androidx.annotation.NonNull android.widget.ImageView ivTickPost,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView ivUserProfile,
      @androidx.annotation.NonNull android.view.View linePoll,
      @androidx.annotation.NonNull android.view.View linePost,
      @androidx.annotation.NonNull android.view.View lineProductPhoto,
      @androidx.annotation.NonNull android.view.View lineQuestion,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier postPoll,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier questionPoll,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvImage,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSearchHashtag,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvSearchUser,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvTaggedProduct,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvTopic,
      @androidx.annotation.NonNull android.widget.TextView tvAddPhotoLabel,
      @androidx.annotation.NonNull android.widget.TextView tvAddProductLabel,
      @androidx.annotation.NonNull android.widget.TextView tvAnonymousLabel,
      @androidx.annotation.NonNull android.widget.TextView tvAnonymouslyContent,
      @androidx.annotation.NonNull android.widget.TextView tvAnonymouslyQuestion,
      @androidx.annotation.NonNull android.widget.TextView tvCreatePollLabel,
      @androidx.annotation.NonNull android.widget.TextView tvPostLabel,
      @androidx.annotation.NonNull android.widget.TextView tvQuestionLabel,
      @androidx.annotation.NonNull android.widget.TextView tvTopicTitle,
      @androidx.annotation.NonNull android.view.View viewAnonymousBackground) {
    // Plain assignments; each argument already passed a null check in bind, which keeps the
    // NonNull annotations on the fields true.
    this.rootLayout = rootLayout;
    this.blankViewAbovePost = blankViewAbovePost;
    this.cbAnonymous = cbAnonymous;
    this.clAnonymousInfo = clAnonymousInfo;
    this.cvSearchHashtag = cvSearchHashtag;
    this.cvSearchUser = cvSearchUser;
    this.etPostText = etPostText;
    this.etPostTextProxy = etPostTextProxy;
    this.g3FragmentToolbar = g3FragmentToolbar;
    this.groupAddProduct = groupAddProduct;
    this.groupAnonymous = groupAnonymous;
    this.groupAnonymousTip = groupAnonymousTip;
    this.groupCreatePost = groupCreatePost;
    this.ivAddPhoto = ivAddPhoto;
    this.ivAddProduct = ivAddProduct;
    this.ivInfo = ivInfo;
    this.ivPoll = ivPoll;
    this.ivPost = ivPost;
    this.ivQuestion = ivQuestion;
    this.ivTickPost = ivTickPost;
    this.ivUserProfile = ivUserProfile;
    this.linePoll = linePoll;
    this.linePost = linePost;
    this.lineProductPhoto = lineProductPhoto;
    this.lineQuestion = lineQuestion;
    this.rvImage = rvImage;
    this.rvSearchHashtag = rvSearchHashtag;
    this.rvSearchUser = rvSearchUser;
    this.rvTaggedProduct = rvTaggedProduct;
    this.rvTopic = rvTopic;
    this.tvAddPhotoLabel = tvAddPhotoLabel;
    this.tvAddProductLabel = tvAddProductLabel;
    this.tvAnonymousLabel = tvAnonymousLabel;
    this.tvAnonymouslyQuestion = tvAnonymouslyQuestion;
    this.tvCreatePollLabel = tvCreatePollLabel;
    this.tvPostLabel = tvPostLabel;
    this.tvQuestionLabel = tvQuestionLabel;
    this.tvTopicTitle = tvTopicTitle;
    this.viewAnonymousBackground = viewAnonymousBackground;
  }

  /**
   * Returns the same object bind received as rootView, narrowed to ConstraintLayout, so callers
   * can hand it to a fragment or activity as the content view.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates fragment_g3_create_post and returns its binding. The parent, when given, supplies
   * layout parameters for the root even if it is not attached.
   */
  @androidx.annotation.NonNull
  public static FragmentG3CreatePostBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; with true, inflate would return
    // the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_g3_create_post, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so a layout missing any required id fails the same way
    // whether the caller inflated it here or elsewhere.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree. rootView must be the root of the
   * fragment_g3_create_post layout: every required id must appear among its descendants, and
   * rootView itself must be a ConstraintLayout. Each lookup uses ViewBindings.findChildViewById,
   * which searches the children of rootView and their subtrees.
   */
  @androidx.annotation.NonNull
  public static FragmentG3CreatePostBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block is left in one of two ways: by returning a finished binding, or by break
    // with id still holding the id that was not found, which then reaches the error path after the
    // block.
    missingId: {
      // The search order decides which id gets reported when several are absent: with both
      // barrier_poll and iv_poll gone, only barrier_poll is named, because the search stops at the
      // first miss.
      id = R.id.barrier_poll;
      androidx.constraintlayout.widget.Barrier barrierPoll = ViewBindings.findChildViewById(rootView, id);
      if (barrierPoll == null) {
        break missingId;
      }

      // The barriers below must be present for bind to succeed, just like the views that become
      // fields.
      id = R.id.barrier_product_anonymous_bottom;
      androidx.constraintlayout.widget.Barrier barrierProductAnonymousBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierProductAnonymousBottom == null) {
        break missingId;
      }

      id = R.id.barrier_product_anonymous_end;
      androidx.constraintlayout.widget.Barrier barrierProductAnonymousEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierProductAnonymousEnd == null) {
        break missingId;
      }

      id = R.id.barrier_product_anonymous_top;
      androidx.constraintlayout.widget.Barrier barrierProductAnonymousTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierProductAnonymousTop == null) {
        break missingId;
      }

      id = R.id.barrier_product_photo;
      androidx.constraintlayout.widget.Barrier barrierProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (barrierProductPhoto == null) {
        break missingId;
      }

      id = R.id.blank_view_above_post;
      View blankViewAbovePost = ViewBindings.findChildViewById(rootView, id);
      if (blankViewAbovePost == null) {
        break missingId;
      }

      // bottom_layout has to be a ConstraintLayout; findChildViewById returns it under the
      // declared type, so a different class under this id would fail with a ClassCastException
      // here rather than with the missing-view error.
      id = R.id.bottom_layout;
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cb_anonymous;
      android.widget.ImageView cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      id = R.id.cl_anonymous_info;
      androidx.constraintlayout.widget.ConstraintLayout clAnonymousInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAnonymousInfo == null) {
        break missingId;
      }

      id = R.id.cv_search_hashtag;
      androidx.cardview.widget.CardView cvSearchHashtag = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchHashtag == null) {
        break missingId;
      }

      id = R.id.cv_search_user;
      androidx.cardview.widget.CardView cvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchUser == null) {
        break missingId;
      }

      id = R.id.et_post_text;
      android.widget.EditText etPostText = ViewBindings.findChildViewById(rootView, id);
      if (etPostText == null) {
        break missingId;
      }

      id = R.id.et_post_text_proxy;
      android.widget.EditText etPostTextProxy = ViewBindings.findChildViewById(rootView, id);
      if (etPostTextProxy == null) {
        break missingId;
      }

      // The included toolbar is first found as a plain View under this layout's id, and only then
      // bound on its own.
      id = R.id.g3_fragment_toolbar;
      View g3FragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (g3FragmentToolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so work inside
      // G3CreatePostToolbarBinding.bind happens even if a later id turns out to be missing.
      G3CreatePostToolbarBinding binding_g3FragmentToolbar = G3CreatePostToolbarBinding.bind(g3FragmentToolbar);

      // Each of the four Group lookups below is checked the same way as ordinary views; a Group
      // missing from the layout stops bind just as a missing widget would.
      id = R.id.group_add_product;
      androidx.constraintlayout.widget.Group groupAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupAddProduct == null) {
        break missingId;
      }

      id = R.id.group_anonymous;
      androidx.constraintlayout.widget.Group groupAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (groupAnonymous == null) {
        break missingId;
      }

      id = R.id.group_anonymous_tip;
      androidx.constraintlayout.widget.Group groupAnonymousTip = ViewBindings.findChildViewById(rootView, id);
      if (groupAnonymousTip == null) {
        break missingId;
      }

      id = R.id.group_create_post;
      androidx.constraintlayout.widget.Group groupCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (groupCreatePost == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      android.widget.ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_add_product;
      android.widget.ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProduct == null) {
        break missingId;
      }

      id = R.id.iv_info;
      android.widget.ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_poll;
      android.widget.ImageView ivPoll = ViewBindings.findChildViewById(rootView, id);
      if (ivPoll == null) {
        break missingId;
      }

      id = R.id.iv_post;
      android.widget.ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.iv_question;
      android.widget.ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_tick_post;
      android.widget.ImageView ivTickPost = ViewBindings.findChildViewById(rootView, id);
      if (ivTickPost == null) {
        break missingId;
      }

      // The declared type is ShapeableImageView, so the view under iv_user_profile must be that
      // class or a subclass.
      id = R.id.iv_user_profile;
      com.google.android.material.imageview.ShapeableImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      // The local is named linePoll but looked up under line_above_poll; the other three line
      // lookups follow the same pattern.
      id = R.id.line_above_poll;
      View linePoll = ViewBindings.findChildViewById(rootView, id);
      if (linePoll == null) {
        break missingId;
      }

      id = R.id.line_above_post;
      View linePost = ViewBindings.findChildViewById(rootView, id);
      if (linePost == null) {
        break missingId;
      }

      id = R.id.line_above_product_photo;
      View lineProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lineProductPhoto == null) {
        break missingId;
      }

      id = R.id.line_above_question;
      View lineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lineQuestion == null) {
        break missingId;
      }

      // post_poll and question_poll are Barriers, required like barrier_poll even though their ids
      // lack the barrier_ prefix.
      id = R.id.post_poll;
      androidx.constraintlayout.widget.Barrier postPoll = ViewBindings.findChildViewById(rootView, id);
      if (postPoll == null) {
        break missingId;
      }

      id = R.id.question_poll;
      androidx.constraintlayout.widget.Barrier questionPoll = ViewBindings.findChildViewById(rootView, id);
      if (questionPoll == null) {
        break missingId;
      }

      id = R.id.rv_image;
      androidx.recyclerview.widget.RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_search_hashtag;
      androidx.recyclerview.widget.RecyclerView rvSearchHashtag = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHashtag == null) {
        break missingId;
      }

      id = R.id.rv_search_user;
      androidx.recyclerview.widget.RecyclerView rvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchUser == null) {
        break missingId;
      }

      id = R.id.rv_tagged_product;
      androidx.recyclerview.widget.RecyclerView rvTaggedProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvTaggedProduct == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      androidx.recyclerview.widget.RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tv_add_photo_label;
      android.widget.TextView tvAddPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_product_label;
      android.widget.TextView tvAddProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_label;
      android.widget.TextView tvAnonymousLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousLabel == null) {
        break missingId;
      }

      // tv_anonymously_content is required here even though the constructor gives it no field.
      id = R.id.tv_anonymously_content;
      android.widget.TextView tvAnonymouslyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymouslyContent == null) {
        break missingId;
      }

      id = R.id.tv_anonymously_question;
      android.widget.TextView tvAnonymouslyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymouslyQuestion == null) {
        break missingId;
      }

      id = R.id.tv_create_poll_label;
      android.widget.TextView tvCreatePollLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePollLabel == null) {
        break missingId;
      }

      id = R.id.tv_post_label;
      android.widget.TextView tvPostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_label;
      android.widget.TextView tvQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      android.widget.TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id from barrier_poll through
      // view_anonymous_background was found.
      id = R.id.view_anonymous_background;
      View viewAnonymousBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonymousBackground == null) {
        break missingId;
      }

      // The cast of rootView throws a ClassCastException when the layout root is not a
      // ConstraintLayout. The argument list matches the constructor's parameter order one for one,
      // and the toolbar slot receives the nested binding, not the raw view.
      return new FragmentG3CreatePostBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          barrierPoll, barrierProductAnonymousBottom, barrierProductAnonymousEnd,
          barrierProductAnonymousTop, barrierProductPhoto, blankViewAbovePost, bottomLayout,
          cbAnonymous, clAnonymousInfo, cvSearchHashtag, cvSearchUser, etPostText, etPostTextProxy,
          binding_g3FragmentToolbar, groupAddProduct, groupAnonymous, groupAnonymousTip,
          groupCreatePost, ivAddPhoto, ivAddProduct, ivInfo, ivPoll, ivPost, ivQuestion,
          ivTickPost, ivUserProfile, linePoll, linePost, lineProductPhoto, lineQuestion, postPoll,
          questionPoll, rvImage, rvSearchHashtag, rvSearchUser, rvTaggedProduct, rvTopic,
          tvAddPhotoLabel, tvAddProductLabel, tvAnonymousLabel, tvAnonymouslyContent,
          tvAnonymouslyQuestion, tvCreatePollLabel, tvPostLabel, tvQuestionLabel, tvTopicTitle,
          viewAnonymousBackground);
    }
    // Reached only through a break, so id is the first missing id. getResourceName yields a name
    // of the form package:id/entry; with iv_poll missing, the message ends in a name of that form
    // whose entry is iv_poll.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only layout or resource exceptions
    // will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
