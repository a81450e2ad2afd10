/*
 * Feeds a staggered-grid RecyclerView with the user's rooms, split under two header rows. setRooms
 * copies the given rooms and counts those owned by the current user against the rest. It then
 * inserts synthetic Room objects marked by HEADER_KEY as headers, and getItemViewType and
 * onBindViewHolder read that mark to pick the layout. Taps on a room or its menu go to the
 * caller's RoomItemActionListener.
 */
package com.prinono.cloud.view.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.room.Room;
import app.util.ImageLoader;
import app.util.ResourceUtils;

import com.ld.playstream.R;
import com.ld.playstream.databinding.RecyclerItemRoomBinding;
import com.ld.playstream.databinding.RecyclerItemRoomHeaderBinding;

import session.UserSession;
import prefs.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class TabRoomAdapter extends RecyclerView.Adapter<TabRoomAdapter.BaseRoomViewHolder> {

    /**
     * Any Room whose roomId equals this value is typed and bound as a header row rather than a
     * room.
     */
    public static final int HEADER_KEY = -2561;

    public Context context;

    public class RoomItemViewHolder extends BaseRoomViewHolder {
        public RecyclerItemRoomBinding binding;

        public RoomItemViewHolder(View itemView) {
            super(itemView);
            binding = RecyclerItemRoomBinding.bind(itemView);
        }
    }

    public class RoomHeaderViewHolder extends BaseRoomViewHolder {
        public RecyclerItemRoomHeaderBinding binding;

        public RoomHeaderViewHolder(View itemView) {
            super(itemView);
            binding = RecyclerItemRoomHeaderBinding.bind(itemView);
        }
    }

    public abstract class BaseRoomViewHolder extends RecyclerView.ViewHolder {

        public BaseRoomViewHolder(View itemView) {
            super(itemView);
        }
    }

    public RoomItemActionListener actionListener;
    /**
     * Both are constant variables, which lets onCreateViewHolder use them as switch case labels.
     */
    public final int headerViewType = 0x0A01;
    public final int itemViewType = 0x0A02;

    /**
     * Holds rooms and inserted header rows together, so positions and getItemCount include the
     * headers; getRooms returns this same list.
     */
    public List<Room> rooms;

    public TabRoomAdapter(Context context) {
        rooms = new ArrayList<>();
        this.context = context;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRoomViewHolder holder, int position) {
        Room item = rooms.get(position);
        if (item.roomId == HEADER_KEY) {
            RoomHeaderViewHolder vh = (RoomHeaderViewHolder) holder;
            // Type 1000 marks the owned-rooms header and every other type the joined-rooms header;
            // userCount carries the number of rooms under that header, not a user count.
            if (item.type == 1000) {
                vh.binding.titleText.setText(ResourceUtils.formatString(R.string.my_room_count, "" + item.userCount));
            } else {
                vh.binding.titleText.setText(ResourceUtils.formatString(R.string.my_join_room_count, "" + item.userCount));
            }

        } else {
            RoomItemViewHolder vh = (RoomItemViewHolder) holder;

            ImageLoader.loadImage(context, vh.binding.avatarImage, item.owner.avatar, R.drawable.ic_room_default_header);
            vh.binding.roomName.setText(item.roomName);
            vh.binding.userName.setText(item.owner.name);
            vh.binding.deviceCount.setText(item.playerCount + "");
            vh.binding.userCount.setText(item.onlineUserCount + "/" + item.userCount);
            // A stored boolean keyed by the current user id and the room id decides whether the
            // new badge shows.
            if (PrefsUtils.getBoolean(UserSession.getUserId() + "-" + item.roomId, false)) {
                vh.binding.roomItemNewStatus.setVisibility(View.VISIBLE);
            } else {
                vh.binding.roomItemNewStatus.setVisibility(View.GONE);
            }

            // Click listeners are set on every bind, so a recycled holder reports the room now at
            // its position.
            vh.binding.roomItemContainer.setOnClickListener(view -> onItemClick(holder, item, view));
            vh.binding.roomItemMenu.setOnClickListener(view -> onMenuClick(holder, item, view));
        }
    }

    @NonNull
    @Override
    public BaseRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRoomViewHolder vh = null;
        switch (viewType) {
            case itemViewType:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_room, parent, false);
                vh = new RoomItemViewHolder(itemView);
                StaggeredGridLayoutManager.LayoutParams itemLayParams = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vh.itemView.setLayoutParams(itemLayParams);
                break;
            case headerViewType:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_room_header, parent, false);
                vh = new RoomHeaderViewHolder(headerView);
                StaggeredGridLayoutManager.LayoutParams headerLayParams = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Full span makes a header cross every column of the staggered grid, while room
                // cells keep one column.
                headerLayParams.setFullSpan(true);
                vh.itemView.setLayoutParams(headerLayParams);
                break;
        }
        return vh;
    }

    private void onItemClick(@NonNull BaseRoomViewHolder holder, Room item, View view) {
        // actionListener is null until setActionListener is called, so it must be set before the
        // list can be tapped.
        actionListener.onAction(holder.itemView, view, "item", item);
    }
    private void onMenuClick(@NonNull BaseRoomViewHolder holder, Room item, View view) {
        actionListener.onAction(holder.itemView, view, "menu", item);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        Room item = rooms.get(position);
        if (item.roomId == HEADER_KEY) {
            return headerViewType;
        }
        return itemViewType;
    }

    public void removeRoom(Room item) {
        // indexOf matches by equals and only the first match is removed; the header rows and their
        // counts stay as they were.
        int indexOf = rooms.indexOf(item);
        if (indexOf != -1) {
            rooms.remove(indexOf);
            notifyItemRemoved(indexOf);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setRooms(List<Room> rooms) {
        this.rooms.clear();
        this.rooms.addAll(rooms);

        int myRoomCount = 0;
        int otherRoomCount = 0;
        Room firstOtherRoom = null;
        // Counts over the argument list, which holds no headers; a room counts as owned when the
        // session user id equals its owner.uid.
        for (Room item : rooms) {
            if (UserSession.getUserId().equals(item.owner.uid)) {
                myRoomCount++;
            } else {
                if (otherRoomCount == 0) {
                    firstOtherRoom = item;
                }
                otherRoomCount++;
            }
        }

        // 头部
        if (myRoomCount > 0) {
            // Example: input [own A, other B, own C, other D] gives 2 owned and 2 others, with B
            // first. The owned header goes to index 0, giving [H, A, B, C, D], then the joined
            // header goes before B, giving [H, A, H2, B, C, D]. The headers group the rows only if
            // the caller lists owned rooms first.
            Room header = new Room();
            header.roomId = HEADER_KEY;
            header.userCount = myRoomCount;
            header.type = 1000;
            this.rooms.add(0, header);
        }
        if (firstOtherRoom != null) {
            // Looked up after the owned header is inserted, so the index already includes that
            // shift.
            int headerIdx = this.rooms.indexOf(firstOtherRoom);
            Room joinHeader = new Room();
            joinHeader.roomId = HEADER_KEY;
            joinHeader.userCount = otherRoomCount;
            joinHeader.type = 2000;
            this.rooms.add(headerIdx, joinHeader);
        }

        notifyDataSetChanged();
    }

    public void setActionListener(RoomItemActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * type is "item" for a tap on the row and "menu" for the menu button; root is the row view and
     * view is the tapped child.
     */
    public interface RoomItemActionListener {
        /**
         * @param type 点击事件类型
         */
        void onAction(View root, View view, String type, Room tag);
    }
}
