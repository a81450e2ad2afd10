/*
 * Shows the invite-friends screen for unlocking membership, with a ticket line and a grid of group
 * members. loadSpellGroup fetches the current group for the user passed in the arguments and fills
 * both views. It runs quietly on every resume, and with toasts when the toolbar refresh button is
 * tapped. setMemberList pads nothing itself; it receives the already padded list and builds a
 * fresh adapter and grid for it. UserJoinAdapter draws filled and empty slots differently, based
 * on whether a username is present.
 */
package com.prinono.cloud.view.home.view;

import app.upload2.LoginApi;
import app.util.ImageLoader;
import app.util.ToastUtils3;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.databinding.FragmentUnlockVipBinding;
import com.ld.sdk.account.entry.vip.SpellGroupDetailList;
import com.ld.sdk.account.entry.vip.SpellGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class UnlockVipFragment extends LDFragment<FragmentUnlockVipBinding> {


    /**
     * Read from the fragment arguments in onCreate; loadSpellGroup dereferences its userId and
     * token, so the "userInfo" argument must be present before the first resume.
     */
    public UserInfo userInfo;
    /**
     * Holds the group code from the last successful load; stays "" until one succeeds and is not
     * cleared when a later load fails.
     */
    public String groupCode = "";

    @Override
    public FragmentUnlockVipBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentUnlockVipBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(getString(R.string.get_friends_to_unlock_members));
        toolbar.getRightButton().setVisibility(View.VISIBLE);
        toolbar.getRightButton().setImageResource(R.drawable.ic_refresh_vip);
        toolbar.getRightButton().setOnClickListener(v -> {
            loadSpellGroup(true);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast from a Serializable extra, so callers must put a UserInfo under exactly this key.
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false so the automatic reload on each return to the screen never shows a toast.
        loadSpellGroup(false);

    }

    public final void loadSpellGroup(boolean showNotice) {
        // Control continues in the callback; the screen is only updated there.
        LoginApi.getInstance(activity).getSpellGroup(userInfo.userId, userInfo.token, (response, throwable) -> {
            // Any error, null response, unsuccessful status or missing data leaves the current
            // ticket text and grid untouched.
            if (throwable == null && response != null && response.isSuccess() && response.data != null){
                groupCode = response.data.spellGroupCode;
                // The total group size is passed as both format arguments, and the result is
                // rendered as HTML so markup in the string resource is applied.
                String str = getString(R.string.you_have_one_ticket, response.data.groupTotalNum + "", response.data.groupTotalNum + "");
                getBinding().ticketText.setText(Html.fromHtml(str));
                // Copies into a new list so the padding below does not add entries to the
                // response's own list.
                List<SpellGroupDetailList> strings = new ArrayList<>();
                strings.addAll(response.data.spellGroupDetailList);
                // 不足总人数的位置用空条目补齐
                for (int i = strings.size(); i < response.data.groupTotalNum; i++) {
                    strings.add(new SpellGroupDetailList());
                }
                // For example, groupTotalNum 5 with 2 joined members yields 2 real plus 3 empty
                // entries, 5 in all.
                setMemberList(strings);
                // Only the manual refresh path reports success.
                if (showNotice){
                    ToastUtils3.show(getString(R.string.refresh_finish));
                }
            }else {
                // Failure is reported only on a manual refresh; the resume path fails silently.
                if (showNotice){
                    ToastUtils3.show(getString(R.string.refresh_fail));
                }
            }
        });
    }


    /**
     * With 5 entries the grid has 4 columns, so the fifth slot wraps to a second row; with an
     * empty list it has 1 column and no items.
     */
    public final void setMemberList(List<SpellGroupDetailList> userJoinList) {
        BaseQuickAdapter adapter = new UserJoinAdapter();
        adapter.setNewData(userJoinList);
        // The column count is the item count, capped at 4 and never below 1. Each load replaces
        // both the adapter and the layout manager.
        getBinding().memberList.setLayoutManager(new GridLayoutManager(activity, userJoinList.size() > 4 ? 4 : Math.max(1, userJoinList.size())));
        getBinding().memberList.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Inner, non-static class so it can reach the fragment's activity for image loading.
     */
    public class UserJoinAdapter extends BaseQuickAdapter<SpellGroupDetailList, BaseViewHolder> {
        public UserJoinAdapter() {
            super(R.layout.user_join_item);
        }

        @Override
        public void convert(BaseViewHolder helper, SpellGroupDetailList item) {
            // Entries without a username are drawn as blank slots: no name and a transparent
            // image.
            if (TextUtils.isEmpty(item.username)){
                helper.setText(R.id.name, "");
                ImageView imageView = helper.getView(R.id.image);
                imageView.setImageResource(R.drawable.shape_trans);
            }else {
                helper.setText(R.id.name, item.username);
                ImageView imageView = helper.getView(R.id.image);
                // Loads the member's avatar, showing the default head portrait as the fallback
                // image.
                ImageLoader.load(UnlockVipFragment.this.getActivity(), imageView, item.headPortraitUrl, R.drawable.default_head_portrait);
            }
        }
    }
}
