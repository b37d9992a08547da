/*
 * Binds each comment record to a row: avatar, author name with a fallback built from the user id,
 * time with an optional IP suffix, content that copies on long press, the first image, up to two
 * reply previews and a like toggle. The like handler flips the record's NumInfo and the row's
 * icon, count and color at once, then disables the button and sends the new state through the
 * game-model interface. The callback re-enables the button, and the block given to whenFailure
 * shows the message and flips the state back. The handler changes the NumInfo object held by the
 * record, so a rebind shows the changed count.
 */
package com.ld.game.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.commonlib.utils.CopyUtils;
import com.ld.commonlib.utils.GlideUtils;
import com.ld.commonlib.utils.ToastUtils;
import com.ld.commonlib.utils.UIUtil;
import com.ld.game.entry.NewDiscussBean;
import com.ld.game.interfacewrap.IGameModelInterface;
import com.ld.game.utils.ApplicationUtils;
import com.ld.game.utils.GameUtils;
import com.ld.game.utils.StringUtils;
import com.ld.phonestore.network.ApiResponseResolver;
import com.ld.phonestore.network.api.ResultDataCallback;
import com.ld.phonestore.network.entry.ApiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 游戏评论列表
 */
public class GameCommendAdapter extends BaseQuickAdapter<NewDiscussBean.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Fetched once in the constructor and used for the login check, the login page and the like
     * request.
     */
    private IGameModelInterface gameModelInterface;

    public GameCommendAdapter() {
        super(com.ld.gamemodel.R.layout.game_commend_item);
        gameModelInterface = ApplicationUtils.getGameModelInterface();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, NewDiscussBean.DataDTO.RecordsDTO recordsBean) {
        if (recordsBean.userInfo != null && recordsBean.userInfo.headPortraitUrl != null) {
            GlideUtils.displayRiOvalImage("" + recordsBean.userInfo.headPortraitUrl,
                    (ImageView) baseViewHolder.getView(com.ld.gamemodel.R.id.header_image));
        }

        if (recordsBean.userInfo != null && recordsBean.userInfo.userName != null
                && recordsBean.userInfo.userName.length() != 0) {
            baseViewHolder.setText(com.ld.gamemodel.R.id.user_name, "" + recordsBean.userInfo.userName);
        } else {
            // The fallback uses the last four characters of a longer id, e.g. "abc12345" gives
            // "示例用户2345"; ids of four characters or fewer show the prefix alone.
            if (recordsBean.userId != null && recordsBean.userId.length() > 4) {
                int userIdLen = recordsBean.userId.length();
                baseViewHolder.setText(com.ld.gamemodel.R.id.user_name, "示例用户" + recordsBean.userId.substring(userIdLen - 4, userIdLen));
            } else {
                baseViewHolder.setText(com.ld.gamemodel.R.id.user_name, "示例用户");
            }
        }

        String timeString = GameUtils.getTime(recordsBean.createTime);
        if (!StringUtils.isEmpty(recordsBean.userIp)) {
            // Example result: the formatted time, then " · ", then the IP text.
            timeString = timeString + " · " + recordsBean.userIp;
        }

        baseViewHolder.setText(com.ld.gamemodel.R.id.time_tv, timeString);
        TextView contentText = baseViewHolder.getView(com.ld.gamemodel.R.id.content_text);
        contentText.setVisibility(StringUtils.isEmpty(recordsBean.content) ? View.GONE : View.VISIBLE);
        contentText.setText(recordsBean.content);
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyUtils.copy(v.getContext(), recordsBean.content);
                // Returning false leaves the long press unconsumed after the text is copied.
                return false;
            }
        });
        ImageView imageView = baseViewHolder.getView(com.ld.gamemodel.R.id.send_img);
        // The cast requires the image's parent to be a LinearLayout; width is 120dp turned into
        // pixels, while height is a fixed 340 pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = UIUtil.dip2px(ApplicationUtils.getApplication(), 120);
        layoutParams.height = 340;
        imageView.setLayoutParams(layoutParams);

        if (recordsBean.imgs != null && recordsBean.imgs.size() > 0) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(recordsBean.imgs.get(0), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        LinearLayout commendContainerLl = baseViewHolder.getView(com.ld.gamemodel.R.id.commend_container_ll);
        // Every child is hidden first so a recycled row keeps no reply preview or reply link from
        // the record it showed before.
        for (int i = 0; i < commendContainerLl.getChildCount(); i++) {
            commendContainerLl.getChildAt(i).setVisibility(View.GONE);
        }

        baseViewHolder.setText(com.ld.gamemodel.R.id.commends_tv, recordsBean.subCommentNum + "");

        if (recordsBean.subComments != null && recordsBean.subComments.size() != 0) {
            commendContainerLl.setVisibility(View.VISIBLE);
            // Child 2 is the "view all replies" text; children 0 and 1 are the two preview
            // TextViews filled in the loop below.
            TextView commendTv = (TextView) commendContainerLl.getChildAt(2);
            // Shown only above two replies, e.g. subCommentNum 5 gives "查看5条回复".
            if (recordsBean.subCommentNum > 2) {
                commendTv.setText("查看" + recordsBean.subCommentNum + "条回复");
                commendTv.setVisibility(View.VISIBLE);
            } else {
                commendTv.setVisibility(View.GONE);
            }
            for (int i = 0; i < recordsBean.subComments.size(); i++) {
                // Only the first two replies are previewed, matching the two preview children.
                if(i>1){
                    break;
                }
                NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO subCommentsDTO = recordsBean.subComments.get(i);
                TextView textView = (TextView) commendContainerLl.getChildAt(i);
                textView.setVisibility(View.VISIBLE);
                // Three forms: with an author and no target, "author：content" with the author
                // colored; with no author, plain content; otherwise "author 回复 target：content"
                // with both names colored.
                if (StringUtils.isEmpty(subCommentsDTO.targetName) && !StringUtils.isEmpty(subCommentsDTO.authorName)) {
                    String content = subCommentsDTO.authorName + "：" + subCommentsDTO.content;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.ld.gamemodel.R.color.C151E2D)), 0, subCommentsDTO.authorName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    textView.setText(spannableStringBuilder);
                } else if(StringUtils.isEmpty(subCommentsDTO.authorName)){
                    textView.setText(subCommentsDTO.content);
                }else {
                    String content = subCommentsDTO.authorName + " 回复 " + subCommentsDTO.targetName + "：" + subCommentsDTO.content;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.ld.gamemodel.R.color.C151E2D)), 0, subCommentsDTO.authorName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // The offset 4 is the length of " 回复 "; for author "Al" and target "Bo" the
                    // spans cover 0–2 and 6–8.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.ld.gamemodel.R.color.C151E2D)), subCommentsDTO.authorName.length() + 4,
                            subCommentsDTO.authorName.length() + subCommentsDTO.targetName.length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    textView.setText(spannableStringBuilder);
                }

            }

        } else {
            commendContainerLl.setVisibility(View.GONE);
        }

        TextView good_tv = baseViewHolder.getView(com.ld.gamemodel.R.id.good_tv);
        // Stays null when the record has no NumInfo, and then a click from a logged-in user does
        // nothing.
        NewDiscussBean.DataDTO.RecordsDTO.NumInfo commend = null;
        if (recordsBean.numInfo != null) {
            commend = recordsBean.numInfo;
            baseViewHolder.setText(com.ld.gamemodel.R.id.good_tv, commend.supportNum + "");
            if (commend.supported == 0) {
                baseViewHolder.setImageResource(com.ld.gamemodel.R.id.good_image, com.ld.gamemodel.R.drawable.black_good);
                good_tv.setTextColor(Color.parseColor("#999999"));
            } else {
                baseViewHolder.setImageResource(com.ld.gamemodel.R.id.good_image, com.ld.gamemodel.R.drawable.good_select);
                good_tv.setTextColor(Color.parseColor("#3CCFFD"));
            }
        } else {
            baseViewHolder.setText(com.ld.gamemodel.R.id.good_tv, "0");
            baseViewHolder.setImageResource(com.ld.gamemodel.R.id.good_image, com.ld.gamemodel.R.drawable.black_good);
            good_tv.setTextColor(Color.parseColor("#999999"));
        }
        final NewDiscussBean.DataDTO.RecordsDTO.NumInfo finalCommend = commend;
        baseViewHolder.getView(com.ld.gamemodel.R.id.good_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!gameModelInterface.isLogin()) {
                    gameModelInterface.jumpPhoneLoginPage(getContext());
                    return;
                }
                if (finalCommend == null) {
                    return;
                }
                // isChecked starts as the current state and check as its inverse, so for supported
                // 0 or 1 the count moves by one: supported 0 with supportNum 7 gives check 1,
                // count 8 and the selected icon.
                final boolean[] isChecked = {finalCommend.supported == 1};
                final int[] check = new int[1];
                if (finalCommend.supported == 0) {
                    check[0] = 1;
                } else {
                    check[0] = 0;
                }

                if (check[0] == 1) {
                    if (!isChecked[0]) {
                        finalCommend.supportNum++;
                        isChecked[0] = true;
                    }
                    baseViewHolder.setImageResource(com.ld.gamemodel.R.id.good_image, com.ld.gamemodel.R.drawable.good_select);
                    good_tv.setTextColor(Color.parseColor("#3CCFFD"));
                } else {
                    if (isChecked[0]) {
                        finalCommend.supportNum--;
                        isChecked[0] = false;
                    }
                    baseViewHolder.setImageResource(com.ld.gamemodel.R.id.good_image, com.ld.gamemodel.R.drawable.black_good);
                    good_tv.setTextColor(Color.parseColor("#999999"));
                }

                good_tv.setText(finalCommend.supportNum + "");
                // Written before the request so the failure block can read the new state to undo
                // it.
                finalCommend.supported = check[0];
                // Disabled until the callback runs, so a second tap cannot send another request
                // meanwhile.
                view.setEnabled(false);
                // The adapter's context must be a LifecycleOwner for this cast to succeed.
                gameModelInterface.getThumbGameCommendResult((LifecycleOwner) getContext(), recordsBean.id, check[0], new ResultDataCallback<ApiResponse<String>>() {
                    @Override
                    public void callback(ApiResponse<String> result) {
                        view.setEnabled(true);
                        ApiResponseResolver.INSTANCE.whenFailure(result, new Function2<Integer, String, Unit>() {
                            @Override
                            public Unit invoke(Integer integer, String result) {
                                try {
                                    ToastUtils.showToastLongGravity(ApplicationUtils.getApplication(), result);
                                    int tempCheck;
                                    // tempCheck is the inverse of the stored state, so a failed
                                    // like (supported 1) goes back to 0 with the count lowered,
                                    // e.g. 8 back to 7, and a failed unlike is raised again.
                                    if (finalCommend.supported == 0) {
                                        tempCheck = 1;
                                    } else {
                                        tempCheck = 0;
                                    }
                                    if (tempCheck == 0) {
                                        finalCommend.supportNum--;
                                        baseViewHolder.setImageResource(com.ld.gamemodel.R.id.good_image, com.ld.gamemodel.R.drawable.black_good);
                                        good_tv.setTextColor(Color.parseColor("#999999"));
                                    } else {
                                        finalCommend.supportNum++;
                                        baseViewHolder.setImageResource(com.ld.gamemodel.R.id.good_image, com.ld.gamemodel.R.drawable.good_select);
                                        good_tv.setTextColor(Color.parseColor("#3CCFFD"));
                                    }
                                    finalCommend.supported = tempCheck;
                                    good_tv.setText(finalCommend.supportNum + "");
                                } catch (Exception e) {
                                }
                                return null;
                            }
                        });

                    }
                });
            }
        });
    }
}
