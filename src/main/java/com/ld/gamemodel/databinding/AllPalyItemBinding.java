/*
 * Gives typed access to the all_paly_item layout, rooted at an RRelativeLayout, and to 14 child
 * views. These are six TextViews, four LinearLayouts, an ImageView, an RImageView, a
 * BlueDownloadButton and a JzVideoView. inflate produces the view detached, can add it to a
 * parent, and then passes it to bind. bind resolves each child by ID in alphabetical field order.
 * It returns a fully populated holder or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.JzVideoView;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class AllPalyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RRelativeLayout.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final BlueDownloadButton downloadButton;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final LinearLayout gameMsgLl;

  @NonNull
  public final TextView gameSizeTv;

  @NonNull
  public final LinearLayout gitLl;

  @NonNull
  public final TextView gitTv;

  @NonNull
  public final RImageView gmContentImg;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout ticketLl;

  @NonNull
  public final TextView ticketTv;

  @NonNull
  public final TextView titleTextId;

  /**
   * Like every field here, it is assigned once in the constructor and is never null afterwards.
   * bind refuses to build the holder when any lookup fails.
   */
  @NonNull
  public final JzVideoView videoView;

  /**
   * Parameter order matches the constructor call in bind, and the two must change together when a
   * view is added.
   */
  private AllPalyItemBinding(@NonNull RRelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull BlueDownloadButton downloadButton, @NonNull TextView downloadTv,
      @NonNull LinearLayout gameMsgLl, @NonNull TextView gameSizeTv, @NonNull LinearLayout gitLl,
      @NonNull TextView gitTv, @NonNull RImageView gmContentImg, @NonNull ImageView iconImg,
      @NonNull LinearLayout labelLayout, @NonNull LinearLayout ticketLl,
      @NonNull TextView ticketTv, @NonNull TextView titleTextId, @NonNull JzVideoView videoView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.downloadButton = downloadButton;
    this.downloadTv = downloadTv;
    this.gameMsgLl = gameMsgLl;
    this.gameSizeTv = gameSizeTv;
    this.gitLl = gitLl;
    this.gitTv = gitTv;
    this.gmContentImg = gmContentImg;
    this.iconImg = iconImg;
    this.labelLayout = labelLayout;
    this.ticketLl = ticketLl;
    this.ticketTv = ticketTv;
    this.titleTextId = titleTextId;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPalyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes get no parent params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPalyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the item root rather than the parent.
    // bind can then cast it.
    View root = inflater.inflate(R.layout.all_paly_item, parent, false);
    // When attachToParent is true, parent must be non-null; the item is appended after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPalyItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Control leaves this block early only through a break. That skips the return and falls
    // through to the exception, with id naming the failed lookup.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.download_button;
      // This is a typed lookup. A view with the download_button ID that is not a
      // BlueDownloadButton throws ClassCastException here rather than being reported as missing.
      BlueDownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.game_msg_ll;
      LinearLayout gameMsgLl = rootView.findViewById(id);
      if (gameMsgLl == null) {
        break missingId;
      }

      id = R.id.game_size_tv;
      TextView gameSizeTv = rootView.findViewById(id);
      if (gameSizeTv == null) {
        break missingId;
      }

      id = R.id.git_ll;
      LinearLayout gitLl = rootView.findViewById(id);
      if (gitLl == null) {
        break missingId;
      }

      id = R.id.git_tv;
      TextView gitTv = rootView.findViewById(id);
      if (gitTv == null) {
        break missingId;
      }

      id = R.id.gm_content_img;
      // gmContentImg is an RImageView, while iconImg below is a plain ImageView. They are resolved
      // under separate IDs.
      RImageView gmContentImg = rootView.findViewById(id);
      if (gmContentImg == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ticket_ll;
      LinearLayout ticketLl = rootView.findViewById(id);
      if (ticketLl == null) {
        break missingId;
      }

      id = R.id.ticket_tv;
      TextView ticketTv = rootView.findViewById(id);
      if (ticketTv == null) {
        break missingId;
      }

      id = R.id.title_text_id;
      TextView titleTextId = rootView.findViewById(id);
      if (titleTextId == null) {
        break missingId;
      }

      id = R.id.video_view;
      // This is the last lookup. If only video_view is absent, the thirteen earlier lookups
      // succeed, this returns null, and the message names id/video_view.
      JzVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The layout root must be an RRelativeLayout or a subclass; otherwise this cast throws
      // ClassCastException.
      return new AllPalyItemBinding((RRelativeLayout) rootView, contentTv, downloadButton,
          downloadTv, gameMsgLl, gameSizeTv, gitLl, gitTv, gmContentImg, iconImg, labelLayout,
          ticketLl, ticketTv, titleTextId, videoView);
    }
    // getResourceName yields the package:id/entry form, which concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
