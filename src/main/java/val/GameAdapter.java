/*
 * Binds a list of LDGameInfo items to RecyclerView rows, one item layout per row.
 * onCreateViewHolder inflates the layout, and GameViewHolder looks up its eight views once.
 * bindGame then fills them from the item at the holder's layout position and lays the optional
 * CpiThemeStyle from LDGrowing over the layout defaults. Each item's status decides the status
 * button's visibility, background, text color and label. Taps on that button go through
 * onItemClick to the nullable onItemClickListener, which receives the row position.
 */
package val;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.growing.CpiThemeStyle;
import com.ld.growing.LDGameInfo;
import com.ld.growing.LDGrowing;
import com.ld.growing.R;
import com.ld.smile.LDApi;
import com.ld.smile.internal.LDValidate;
import com.ld.smile.widget.LDImageView;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nLDGameAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LDGameAdapter.kt\ncom/ld/growing/ui/adapter/LDGameAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,182:1\n254#2,2:183\n254#2,2:185\n254#2,2:187\n254#2,2:189\n254#2,2:191\n296#2,2:193\n*S KotlinDebug\n*F\n+ 1 LDGameAdapter.kt\ncom/ld/growing/ui/adapter/LDGameAdapter\n*L\n49#1:183,2\n51#1:185,2\n75#1:187,2\n88#1:189,2\n96#1:191,2\n99#1:193,2\n*E\n"})
public final class GameAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Context context;
    // The adapter keeps a reference to the caller's list and reads it at count and bind time, so
    // the caller must notify the adapter after changing it.
    @NotNull
    public final List<LDGameInfo> games;
    // Receives the tapped row's layout position; while it is null, taps on the status button do
    // nothing.
    @Nullable
    public Function1<? super Integer, Unit> onItemClickListener;

    public GameAdapter(@NotNull Context mContext, @NotNull List<LDGameInfo> gameList) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(gameList, "gameList");
        this.context = mContext;
        this.games = gameList;
    }

    // Every row uses the one item layout, so viewType is ignored; attachToRoot is false because
    // RecyclerView adds the view to the parent itself.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.ld_growing_item_game, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(R\u2026item_game, parent, false)");
        return new GameViewHolder(view);
    }

    // The cast holds because onCreateViewHolder only creates GameViewHolder. bindGame ignores the
    // position argument and reads the holder's layout position instead.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGame((GameViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        // Null or empty list gives 0 rows, otherwise the list size; for example, an empty list
        // gives 0 and three games give 3.
        Collection collection = this.games;
        return (collection == null || collection.isEmpty() ?
                1 : 0) == 0 ?
                this.games.size() : 0;
    }

    public void bindGame(@NotNull GameViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Looks up the item by the holder's current layout position.
        LDGameInfo gameInfo = this.games.get(holder.getLayoutPosition());

        // Passes the icon URL and the target view to the image loader from the LDApi singleton.
        LDApi.Companion.getInstance().getServicesAvailable().loadImage(
                this.context,
                gameInfo.getIconUrl(),
                holder.gameIcon
        );
        holder.titleText.setText(gameInfo.getTitleName());
        // Shows the award with a leading plus sign; for example, an award of 50 displays as "+50".
        holder.coinText.setText("+" + gameInfo.getAwardAmount());


        TextView extraText = holder.extraText;
        String highlightText = gameInfo.getHighlightText();
        // Extra text is shown only for non-null, non-empty highlight text, and is GONE otherwise.
        // isVisible is reused later when the style gives no highlight resource.
        boolean isVisible = !(highlightText == null || highlightText.length() == 0);
        extraText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.extraText.setText(gameInfo.getHighlightText());

        // The status button is hidden only for status 3; every other status shows it.
        holder.statusText.setVisibility(gameInfo.getStatus() != 3 ? View.VISIBLE : View.GONE);


        // 设置主题样式
        CpiThemeStyle style = LDGrowing.getCpiThemeStyle();
        // The style may be null, and each style value then falls back to 0, which leaves the
        // layout's own value. Resource IDs and sizes are gated by LDValidate.areGreaterThanZero.
        int item_background = style != null ? style.getAdapterItemBackground() : 0;
        if (LDValidate.areGreaterThanZero(item_background)) {
            // 设置item背景
            holder.itemLayout.setBackgroundResource(item_background);
        }
        int item_title_color = style != null ? style.getAdapterItemTitleColor() : 0;
        // Colors are tested with != 0 rather than a greater-than check because opaque ARGB colors
        // are negative as a Java int; for example, 0xFFFFFFFF is -1 and must still be applied.
        if (item_title_color !=0)
            holder.titleText.setTextColor( item_title_color);
        int item_title_size = style != null ? style.getAdapterItemTitleSize() : 0;
        if (LDValidate.areGreaterThanZero(item_title_size))
            holder.titleText.setTextSize( item_title_size);
        int item_image_corner = style != null ? style.getAdapterItemImageViewCornerRadius() : 0;
        // Corner radius goes to the custom LDImageView via setCorner.
        if (LDValidate.areGreaterThanZero(item_image_corner))
            holder.gameIcon.setCorner(item_image_corner);

        // With no style the sub layout stays visible; otherwise the style's flag decides.
        boolean isSubVisible = style == null || style.getAdapterItemSubLayoutVisible();
        holder.subLayout.setVisibility(isSubVisible ? View.VISIBLE : View.GONE);

        int item_tv_coin_text_color = style != null ? style.getAdapterItemTvCoinTextColor() : 0;
        if (item_tv_coin_text_color != 0)
            holder.coinText.setTextColor(item_tv_coin_text_color);

        int item_tv_coin_text_size = style != null ? style.getAdapterItemTvCoinTextSize() : 0;
        if (LDValidate.areGreaterThanZero(item_tv_coin_text_size))
            holder.coinText.setTextSize(item_tv_coin_text_size);

        // The coin icon follows the same rule: visible without a style, else per the style flag.
        boolean isIvCoinVisible = style == null || style.getAdapterItemIvCoinVisible();
        holder.coinIcon.setVisibility(isIvCoinVisible ? View.VISIBLE : View.GONE);
        int item_iv_coin_res_id = style != null ? style.getAdapterItemIvCoinResId() : 0;
        // A custom coin image is set only when the icon is visible, so a hidden icon keeps its old
        // drawable.
        if (isIvCoinVisible && LDValidate.areGreaterThanZero(item_iv_coin_res_id))
            holder.coinIcon.setImageResource(item_iv_coin_res_id);

        // Runs after the highlightText step: a style's highlight text replaces the item's, else
        // that step's visibility stands.
        int item_highlighttext_res_id = style != null ? style.getAdapterItemHighLightTextResId() : 0;
        if (LDValidate.areGreaterThanZero(item_highlighttext_res_id)) {
            // VISIBLE must be set explicitly here because the earlier highlight step may have set
            // GONE for empty item text.
            holder.extraText.setVisibility(View.VISIBLE);
            holder.extraText.setText(this.context.getString(item_highlighttext_res_id));
        } else {
            holder.extraText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        int item_highlighttext_size = style != null ? style.getAdapterItemHighLightTextSize() : 0;
        if (LDValidate.areGreaterThanZero(item_highlighttext_size))
            holder.extraText.setTextSize(item_highlighttext_size);

        int item_highlighttext_color = style != null ? style.getAdapterItemHighLightTextColor() : 0;
        if (item_highlighttext_color != 0)
            holder.extraText.setTextColor(item_highlighttext_color);

        // 设置领取按钮样式
        int undownload_status_text_color = style != null ? style.getAdapterItemUnDownloadStatusTextColor() : 0;
        // Status 0 takes the un-download values and any other status takes the downloaded ones;
        // each falls back to a built-in drawable or color when the style gives 0.
        int undownload_status_bg =  style != null ? style.getAdapterItemUnDownloadStatusBackground() : 0;
        int downloaded_status_text_color = style != null ? style.getAdapterItemDownloadedStatusTextColor() : 0;
        int downloaded_status_bg = style != null ? style.getAdapterItemDownloadedStatusBackground() : 0;
        // For example, status 2 with no style gets ld_growing_shape_btn_downloaded_bg.
        holder.statusText.setBackground(
                (gameInfo.getStatus() == 0) ?
                        (LDValidate.areGreaterThanZero(undownload_status_bg) ?
                                this.context.getDrawable(undownload_status_bg) :
                                this.context.getDrawable(R.drawable.ld_growing_shape_btn_uninstall_bg)) :
                        (LDValidate.areGreaterThanZero(downloaded_status_bg) ?
                                this.context.getDrawable(downloaded_status_bg) :
                                this.context.getDrawable(R.drawable.ld_growing_shape_btn_downloaded_bg))
        );
        // Default text colors are "#FFFFFF" for status 0 and "#FFA902" for every other status.
        holder.statusText.setTextColor((gameInfo.getStatus() == 0) ?
                (undownload_status_text_color != 0 ? undownload_status_text_color : Color.parseColor("#FFFFFF")) :
                (downloaded_status_text_color != 0 ? downloaded_status_text_color : Color.parseColor("#FFA902")));
        // Status 1 shows the launcher label and 2 the get label. Any other value, including 0 and
        // 3, shows the install label, though status 3 has already hidden the button.
        holder.statusText.setText(
                gameInfo.getStatus() == 1 ?
                        this.context.getString(R.string.ld_growing_launcher) :
                        (gameInfo.getStatus() == 2 ?
                                this.context.getString(R.string.ld_growing_get) :
                                this.context.getString(R.string.ld_growing_install))
        );
        // Only the status button is clickable, not the whole row. A new listener is set on each
        // bind, replacing the one from the holder's previous item.
        holder.statusText.setOnClickListener(view -> GameAdapter.onItemClick(holder, this, view));
    }

    // Inner class, so each holder is tied to its adapter. All eight views are looked up once per
    // inflated row and must exist with the cast types, or construction fails.
    public final class GameViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public LinearLayout itemLayout;
        @NotNull
        public LinearLayout subLayout;
        @NotNull
        public LDImageView gameIcon;
        @NotNull
        public TextView titleText;
        @NotNull
        public ImageView coinIcon;
        @NotNull
        public TextView coinText;
        @NotNull
        public TextView statusText;
        @NotNull
        public TextView extraText;

        public GameViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.ld_ll_item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ld_ll_item)");
            this.itemLayout = (LinearLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.ld_ll_sub);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.ld_ll_sub)");
            this.subLayout = (LinearLayout) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.ld_iv_game);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.ld_iv_game)");
            this.gameIcon = (LDImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.ld_tv_game);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.ld_tv_game)");
            this.titleText = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.ld_iv_coin);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.ld_iv_coin)");
            this.coinIcon = (ImageView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.ld_tv_coin);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.ld_tv_coin)");
            this.coinText = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.ld_tv_status);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.ld_tv_status)");
            this.statusText = (TextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.ld_tv_extra);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.ld_tv_extra)");
            this.extraText = (TextView) findViewById8;
        }
    }

    // Reads the position at tap time rather than bind time, so it follows later moves of the row.
    public static void onItemClick(GameViewHolder holder, GameAdapter adapter, View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int pos = holder.getLayoutPosition();
        // -1 is RecyclerView's no-position value, seen while the row is being removed or not yet
        // laid out; the tap is dropped then.
        if (pos == -1) {
            return;
        }
        // A null listener silently ignores the tap; otherwise it is invoked with the boxed layout
        // position.
        Function1<? super Integer, Unit> it1 = adapter.onItemClickListener;
        if (it1 != null) {
            it1.invoke(pos);
        }
    }


}
