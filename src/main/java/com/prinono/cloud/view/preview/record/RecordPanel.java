/*
 * Drives the recording-file panel for one device index: it wires the record, edit and merge
 * buttons, shows the record files in a list, and opens the dialogs for settings, info, merging,
 * playing, deleting and renaming. bind must run first, because it stores the views and obtains the
 * channel from LinkCoreManager, and setupView then installs the list adapter and registers the
 * panel as a status listener. After that, commands go to the channel, and the list is rebuilt from
 * asynchronous callbacks and status events. The adapter reads the shared fields selectMode,
 * selectedNames and currentStatus, so changing them and then refreshing the list changes how each
 * row draws and reacts. release removes the status listener again.
 */
package com.prinono.cloud.view.preview.record;

import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cloud.holder.LinkCoreManager;
import app.config3.PopupBuilder;
import app.player.label.RoomUtils;
import app.player.util.PlayerGroupUtils;
import app.popup.ConfirmCallback;
import app.popup.PopupCallbackAdapter;

import channel.ChannelInfo;
import channel.MergeCallback;
import channel.MergeFile;
import channel.RecordInfoCallback;
import channel.RecordListCallback;
import channel.RecordStatus;
import channel.RecordStatusListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.core.control.record.RecordInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.core.BasePopupView;
import com.noober.background.drawable.DrawableCreator;

import device.DeviceOrientationUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordPanel implements View.OnClickListener, RecordStatusListener {

    /**
     * Told when the play dialog confirms or a record command succeeds, and given the selection
     * when merge is pressed; every call checks it for null first.
     */
    private RecordActionListener listener;
    private Activity activity;
    private String deviceId;
    private int deviceIndex;
    private DialogRecordInfoView infoDialog;
    private DialogRecordPlayView playDialog;
    private DialogRecordMergeView mergeDialog;
    /**
     * Holds file ids rather than display names, because the row click in select mode adds the play
     * view's tag, which convert sets to item.fileId; cleared each time select mode is turned on.
     */
    private List<String> selectedNames = new ArrayList<>();
    private ChannelInfo recordManager;
    /**
     * Last status read from the channel for this index; convert compares its fileId and state
     * against each row to decide whether that row shows the executing label.
     */
    private RecordStatus currentStatus;
    /**
     * Only the value 2 switches getPlayerLabel to the room label; any other value uses the group
     * display name.
     */
    private int labelMode;

    private List<Player> players = new ArrayList<>();

    /**
     * Last list delivered by loadRecords; the edit button needs at least two entries here before
     * it enters select mode.
     */
    private List<MergeFile> recordFiles;

    private View emptyView;
    private RecyclerView recyclerView;
    private TextView recordButton;
    private View editButton;
    private TextView mergeButton;
    private boolean selectMode;
    /**
     * Kept in step with the channel state by setupView and onRecordStatusChanged, but flipped
     * before the command is sent in onClick and restored on failure.
     */
    private boolean recording;

    /**
     * Opens RecordSettingFragment with the file id, record info, device id, index and current
     * orientation in a bundle. The context must be an LDActivity or the cast throws
     * ClassCastException, and the result callback ignores whatever comes back.
     */
    public void showSettings(Context context, String deviceId, int deviceIndex, String fileName, RecordInfo recordInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("title", ResourceUtils.getString(R.string.set_execute_agrs));
        bundle.putBoolean("isLand", DeviceOrientationUtil.isLandscape());
        bundle.putString("fileId", fileName);
        bundle.putSerializable("info", recordInfo);
        bundle.putString("deviceId", deviceId);
        bundle.putInt("index", deviceIndex);
        ((LDActivity) context).start(RecordSettingFragment.class, bundle, (resultCode, data) -> {
        });
    }

    public void setListener(RecordActionListener listener) {
        this.listener = listener;
    }

    public void setLabelMode(int mode) {
        this.labelMode = mode;
    }

    /**
     * Swaps text and background together so the label always matches the colour pair; both
     * backgrounds use 4 dp corners and differ only in their normal and pressed colours.
     */
    private void updateRecordButton(boolean isRecording) {
        float r = DensityUtils2.dpToPx(activity, 4.0F);
        if (isRecording) {
            Drawable background = new DrawableCreator.Builder()
                    .setCornersRadius(r)
                    .setPressedSolidColor(Color.parseColor("#E8211A"), Color.parseColor("#FF443E"))
                    .build();
            recordButton.setText(R.string.stop_record);
            recordButton.setBackground(background);
        } else {
            Drawable background = new DrawableCreator.Builder()
                    .setCornersRadius(r)
                    .setPressedSolidColor(Color.parseColor("#0062E0"), Color.parseColor("#006FFF"))
                    .build();
            recordButton.setText(R.string.start_record);
            recordButton.setBackground(background);
        }
    }



    /**
     * Must be called before any other use, since every other method reads the views and channel
     * stored here. It resets select mode, makes the panel the click listener for all three buttons
     * and, when the channel exists, builds the list and reads the starting status.
     */
    public void bind(Activity activity, String deviceId, int index, List<Player> players, View emptyView, RecyclerView recordList, TextView recordButton, View editButton, TextView mergeButton) {

        this.activity = activity;
        this.deviceId = deviceId;
        this.deviceIndex = index;

        this.players = players;

        selectMode = false;
        this.emptyView = emptyView;
        this.recyclerView = recordList;
        this.recordButton = recordButton;
        this.editButton = editButton;
        this.mergeButton = mergeButton;
        recordButton.setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        this.mergeButton.setOnClickListener(this);
        // getOrCreateChannel may still yield null; in that case no adapter is installed and no
        // listener is registered, so list and status updates never reach this panel.
        recordManager = LinkCoreManager.getInstance().getUserManager().getOrCreateChannel(deviceId);
        if (recordManager != null) {
            setupView();
        }
        // Runs after setupView, so currentStatus is filled before the first asynchronous file list
        // arrives and the rows can show the executing label.
        if (recordManager != null) {
            currentStatus = recordManager.getRecordStatus(index);
        }
    }

    /**
     * A null or empty list shows the empty view and hides the list. Otherwise the list is replaced
     * wholesale; the cast needs the RecordAdapter that setupView installed.
     */
    private void showRecordList(List<MergeFile> records) {
        if (records == null || records.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            RecordAdapter adapter = (RecordAdapter) recyclerView.getAdapter();
            adapter.setNewData(records);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null without building anything while an info dialog is still showing, so repeated
     * taps do not stack dialogs. Confirming sends code 21 with the edited info for this file and
     * toasts the outcome.
     */
    public BasePopupView showInfoDialog(Activity activity, String file, RecordInfo info) {
        if (infoDialog != null && infoDialog.isShow())
            return null;
        infoDialog = (DialogRecordInfoView) new PopupBuilder.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isViewMode(true)
                .setPopupCallback(new PopupCallbackAdapter() {
                    @Override
                    public void onCreated(BasePopupView basePopupView) {

                    }

                    public void beforeShow(BasePopupView basePopupView) {

                    }

                    public void onKeyBoardStateChanged(BasePopupView basePopupView, int i) {

                    }

                    @Override
                    public void onDismiss(BasePopupView basePopupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView basePopupView) {
                        return false;
                    }

                    @Override
                    public void onShow(BasePopupView basePopupView) {
                        // Gives the dialog focus once it is visible, which happens only after
                        // construction, so infoDialog is already assigned when this callback runs.
                        infoDialog.requestFocus();
                    }

                    @Override
                    public void onDrag(BasePopupView basePopupView, int i, float v, boolean b) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView basePopupView) {

                    }

                    public void onClickOutside(BasePopupView basePopupView) {

                    }
                })
                .asCustom(new DialogRecordInfoView(activity, info));
        infoDialog.setConfirmListener(recordInfo -> recordManager.sendRecordInfo(21, deviceIndex, file, recordInfo, new MergeCallback() {
            @Override
            public void onResult(boolean succ) {
                ToastUtils3.show(ResourceUtils.getString(succ ? R.string.modify_success : R.string.modify_fail));
            }
        }));
        infoDialog.show();
        return infoDialog;
    }

    /**
     * Shows nothing and returns null while a merge dialog is open. Confirming runs confirmMerge,
     * which rebuilds the adapter and reloads the list so merged output appears.
     */
    public BasePopupView showMergeDialog(Activity activity, String file, List<MergeFile> fileList) {
        if (mergeDialog != null && mergeDialog.isShow())
            return null;
        mergeDialog = (DialogRecordMergeView) new PopupBuilder.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isViewMode(true)
                .asCustom(new DialogRecordMergeView(activity, deviceIndex, deviceId, fileList));

        mergeDialog.setConfirmListener(this::confirmMerge);
        mergeDialog.show();

        return mergeDialog;
    }

    /**
     * Delegates to setupView, which makes a new adapter, refetches files, rereads the record state
     * and registers the status listener.
     */
    private void confirmMerge() {
        setupView();
    }

    /**
     * The dialog is limited to 280 by 300 dp with 8 dp corners. It lists the players from
     * buildPlayerItems and, on confirm, forwards to the panel listener if one is set.
     */
    public BasePopupView showPlayDialog(Activity activity, String player, String file) {
        if (playDialog != null && playDialog.isShow())
            return null;
        playDialog = (DialogRecordPlayView) new PopupBuilder.Builder(activity)
                .isDestroyOnDismiss(true)
                .maxWidth((int) DensityUtils2.dpToPx(activity, 280.0F))
                .maxHeight((int) DensityUtils2.dpToPx(activity, 300.0F))
                .borderRadius(DensityUtils2.dpToPx(activity, 8.0F))
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isViewMode(true)
                .asCustom(new DialogRecordPlayView(activity, player, deviceId, file, buildPlayerItems()));
        playDialog.setConfirmListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (listener != null)
                    listener.onConfirm();
            }
        });
        playDialog.show();
        return playDialog;
    }

    /**
     * Asks for confirmation first; only confirming sends code 23 for the file id. The list is
     * reloaded only on success, so a failed delete leaves the rows unchanged.
     */
    public BasePopupView showDeleteDialog(Activity activity, String file) {
        return DialogFactory.showBaseConfirmDialog(activity,
                "", ResourceUtils.getString(R.string.sure_to_del),
                "", ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure), true,
                false, false, false, new DialogFactory.DialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        recordManager.sendRecordCommand(23, deviceIndex, file, new MergeCallback() {
                            @Override
                            public void onResult(boolean succ) {
                                ToastUtils3.show(ResourceUtils.getString(succ ? R.string.del_success : R.string.del_fail));
                                if (succ)
                                    loadRecords();
                            }
                        });
                    }
                });
    }

    /**
     * name is the file id that is sent, and title is the current file name shown in the dialog.
     */
    private void showRenameDialog(Activity activity, String name, String title) {
        DialogFactory.showInputDialog(activity, ResourceUtils.getString(R.string.modify_name),
                "", title, ResourceUtils.getString(R.string.please_input_name),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.sure), new DialogFactory.DialogListener() {
                    @Override
                    public void onInputConfirm(BasePopupView popupView, String text) {
                        // Each early return leaves the input dialog open so the user can correct
                        // the text; only a passing name reaches popupView.dismiss.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils3.show(ResourceUtils.getString(R.string.input_cannot_empty));
                            return;
                        }
                        if (text.contains(" ")) {
                            ToastUtils3.show(ResourceUtils.getString(R.string.input_name_cannot_space));
                            return;
                        }

                        // Compares the typed text against the channel's cached file names without
                        // the suffix. For example, typing "a" is rejected only if some file's
                        // fileName is exactly "a".
                        List<MergeFile> existRecords = recordManager.getRecordFiles();
                        if (existRecords != null && !existRecords.isEmpty()) {
                            for (MergeFile exist : existRecords) {
                                if (exist.fileName.equals(text)) {
                                    ToastUtils3.show(ResourceUtils.getString(R.string.name_exist));
                                    return;
                                }
                            }
                        }
                        // Adds the ".record" suffix before sending code 24, so typing "demo"
                        // renames the file to "demo.record".
                        recordManager.sendRenameCommand(24, deviceIndex, name, text + ".record", new MergeCallback() {
                            @Override
                            public void onResult(boolean succ) {
                                ToastUtils3.show(ResourceUtils.getString(succ ? R.string.modify_success : R.string.modify_fail));
                                if (succ)
                                    loadRecords();
                            }
                        });
                        // Dismisses as soon as the command is sent, not when the result arrives;
                        // the toast and reload come later from the callback.
                        popupView.dismiss();
                    }
                });
    }

    /**
     * Fetches asynchronously; the callback stores the list for the edit-button check and redraws,
     * so calls made before it returns still see the previous recordFiles.
     */
    private void loadRecords() {
        recordManager.fetchRecordFiles(deviceIndex, new RecordListCallback() {
            @Override
            public void callback(List<MergeFile> records) {
                // The list is cached before it is shown, so the adapter and the edit-button check
                // work from the same records.
                recordFiles = records;

                showRecordList(recordFiles);
            }
        });
    }

    private void updateMergeButtonState(Context context) {
        float r = DensityUtils2.dpToPx(context, 4.0F);
        // Merging needs two or more selections. Selecting one file leaves the button grey and
        // unclickable; selecting a second switches it to the blue pair and makes it clickable.
        if (selectedNames.size() >= 2) {
            Drawable background = new DrawableCreator.Builder()
                    .setCornersRadius(r)
                    .setPressedSolidColor(Color.parseColor("#4C006FFF"), Color.parseColor("#006FFF"))
                    .build();
            mergeButton.setClickable(true);
            mergeButton.setBackground(background);
        } else {
            Drawable background = new DrawableCreator.Builder()
                    .setCornersRadius(r)
                    .setPressedSolidColor(Color.parseColor("#4C3D3D3D"), Color.parseColor("#3D3D3D"))
                    .build();
            mergeButton.setClickable(false);
            mergeButton.setBackground(background);
        }
    }

    /**
     * Needs recyclerView, activity and recordManager set by bind. It installs a fresh adapter
     * before loadRecords, because showRecordList casts whatever adapter is present.
     */
    private void setupView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecordAdapter adapter = new RecordAdapter();
        recyclerView.setAdapter(adapter);
        loadRecords();
        // The initial state is read synchronously from the channel so the button label is correct
        // before any status event arrives.
        int status = recordManager.getRecordStatus(deviceIndex).state;
        // states 2, 3 and 4 mean a recording is in progress
        recording = status == 2 || status == 4 || status == 3;
        updateRecordButton(recording);
        // Registering here is what routes onRecordStatusChanged to this panel until release
        // removes it.
        recordManager.addRecordStatusListener(this);

    }

    /**
     * Ignores events for other indexes and null statuses. Every event for this index refreshes the
     * record button; state 1 also reloads the file list, and state 11 rereads the status and
     * redraws the rows so the executing label updates.
     */
    @Override
    public void onRecordStatusChanged(int index, RecordStatus status) {
        if (index == deviceIndex) {
            if (status == null)
                return;
            recording = status.state == 2 || status.state == 4 || status.state == 3;
            updateRecordButton(recording);
            if (status.state == 1) {
                loadRecords();
            } else if (status.state == 11) {
                // The status is reread from the channel rather than taken from the event, and
                // convert then compares it against every row.
                currentStatus = recordManager.getRecordStatus(deviceIndex);
                RecordAdapter adapter = (RecordAdapter) recyclerView.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Routes clicks by identity against the three stored button views; row clicks are handled
     * inside RecordAdapter.
     */
    @Override
    public void onClick(View v) {
        if (v == recordButton) {
            // Toggled before sending so cmd is chosen from the new value: going from idle to
            // recording sends 2, and stopping sends 1.
            recording = !recording;
            final int cmd = recording ? 2 : 1;
            // The empty file name goes with both start and stop, because these commands act on the
            // device index, not on a file.
            recordManager.sendRecordCommand(cmd, deviceIndex, "", new MergeCallback() {
                @Override
                public void onResult(boolean succ) {
                    if (succ) {
                        if (cmd == 2 || cmd == 4) {
                            ToastUtils3.show(ResourceUtils.getString(R.string.start_record));
                        } else if (cmd == 1) {
                            ToastUtils3.show(ResourceUtils.getString(R.string.record_has_stop));
                        }
                        updateRecordButton(recording);
                        if (listener != null)
                            listener.onConfirm();
                    } else {
                        // Failure restores the previous value. After a failed 2 recording is false
                        // again, and after a failed 1 it is true, so the button text already shown
                        // stays correct.
                        recording = cmd != 2;
                        ToastUtils3.show(ResourceUtils.getString(R.string.send_fail));
                    }
                }
            });

        } else if (v == editButton) {
            // Merging needs at least two files, so with zero or one loaded record select mode
            // cannot be entered.
            if (recordFiles == null || recordFiles.size() < 2) {
                ToastUtils3.show(ResourceUtils.getString(R.string.no_merge_record_file));
                return;
            }
            // Turning select mode on clears earlier selections and shows the merge button. The
            // list is redrawn either way so convert can show or hide the check images and swap the
            // play click handler.
            selectMode = !selectMode;
            if (selectMode) {
                selectedNames.clear();
                mergeButton.setVisibility(View.VISIBLE);
            } else {
                mergeButton.setVisibility(View.GONE);
            }
            showRecordList(recordFiles);
        } else if (v == mergeButton) {
            // The selection is handed over only when a listener exists; without one, this click
            // leaves select mode unchanged.
            if (listener != null) {
                selectMode = false;
                listener.onSelectionChanged(selectedNames);
            }
        }
    }

    /**
     * Collects players on the same device with playerStatus 1 that are not Windows, that the user
     * owns or may operate, and whose player type matches this index's type. The entry whose index
     * equals deviceIndex is marked both selected and current, so it starts preselected in the play
     * dialog.
     */
    private List<DialogRecordPlayView.PlayRecordItem> buildPlayerItems() {
        int playerType = Player.getPlayerType(deviceIndex);

        List<DialogRecordPlayView.PlayRecordItem> has = new ArrayList<>();
        for (Player player : players) {
            if (player.playerStatus == 1
                    && !player.isWindows()
                    && player.deviceId.equals(deviceId)
                    && (player.isMyPlayer() || player.user.isEnableOperate)) {
                int playerType1 = Player.getPlayerType(player.playerIndex);
                // The type is compared per player index. A player whose type differs from the one
                // returned for deviceIndex is left out even when every other condition holds.
                if (playerType == playerType1) {
                    DialogRecordPlayView.PlayRecordItem item = new DialogRecordPlayView.PlayRecordItem();
                    item.name = getPlayerLabel(player);
                    item.selected = player.playerIndex == deviceIndex;
                    item.index = player.playerIndex;
                    item.current = player.playerIndex == deviceIndex;
                    has.add(item);
                }
            }
        }
        return has;
    }

    /**
     * Chooses the label source by labelMode; see the field for the rule.
     */
    private String getPlayerLabel(Player player) {
        return labelMode == 2 ? RoomUtils.getPlayerLabel(player) : PlayerGroupUtils.getPlayerNameForDisplay(player);
    }

    /**
     * Removes the status listener registered in setupView; when bind found no channel there is
     * nothing to remove.
     */
    public void release() {
        if (recordManager != null)
            recordManager.removeRecordStatusListener(this);
    }

    /**
     * Inner class so rows can read and change the panel's selection, status and mode fields and
     * call its dialog methods directly.
     */
    public class RecordAdapter extends BaseQuickAdapter<MergeFile, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.item_tool_record);
        }

        /**
         * Binds one file row. The play view's tag carries the file id for the click handlers, the
         * timestamp line doubles as the executing indicator, and in select mode the play click
         * handler is replaced by a toggle.
         */
        @Override
        public void convert(BaseViewHolder helper, final MergeFile item) {
            helper.setText(R.id.record_file_name, item.fileName);
            TextView rfName = helper.getView(R.id.record_file_name);
            // Landscape rows get less width, so names are capped at 7 ems there and at 15 in
            // portrait.
            if (DeviceOrientationUtil.isLandscape()) {
                rfName.setMaxEms(7);
            } else {
                rfName.setMaxEms(15);
            }
            View record_play = helper.getView(R.id.record_play);
            // states 12, 13 and 14 mean this file is being executed
            boolean executing = currentStatus != null && currentStatus.fileId != null && currentStatus.fileId.equals(item.fileId) && (currentStatus.state == 12
                    || currentStatus.state == 14 || currentStatus.state == 13);
            // When this row's file matches currentStatus in state 12, 13 or 14, the create-time
            // text is replaced by the executing label in a different colour; otherwise the row
            // shows its createTime.
            if (executing) {
                helper.setText(R.id.record_file_create, R.string.executing);
                helper.setTextColor(R.id.record_file_create, Color.parseColor("#1FC91F"));
            } else {
                helper.setTextColor(R.id.record_file_create, Color.parseColor("#80B8C1E5"));
                helper.setText(R.id.record_file_create, item.createTime);
            }
            // The click handler reads the id back from this tag rather than from item, so whatever
            // id is stored here is what gets executed or selected.
            record_play.setTag(item.fileId);

            View settingView = helper.getView(R.id.record_setting);
            View deleteView = helper.getView(R.id.record_delete);
            View renameView = helper.getView(R.id.record_file_rename);
            final ImageView selectView = helper.getView(R.id.record_select);

            // A null tag makes toString throw inside the try; the exception is only logged, fileId
            // stays null, and a toast is shown instead of any command.
            record_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileId = null;
                    try {
                        fileId = v.getTag().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fileId == null) {
                        ToastUtils3.show(mContext.getString(R.string.donot_exe_with_empty_space));
                        return;
                    }
                    // The status is refreshed on every click, so the decision below uses the
                    // channel's latest state, not the one the row was drawn with.
                    currentStatus = recordManager.getRecordStatus(deviceIndex);
                    boolean hasExe = currentStatus == null ? false : currentStatus.state == 12
                            || currentStatus.state == 14 || currentStatus.state == 13;
                    // Applies when a different file is in state 12, 13 or 14. The running file is
                    // sent command 11, and the play dialog opens for the clicked file at once,
                    // without waiting for the stop result.
                    if (currentStatus != null && currentStatus.fileId != null && !currentStatus.fileId.equals(fileId) && hasExe) {
                        recordManager.sendRecordCommand(11, deviceIndex, currentStatus.fileId, new MergeCallback() {
                            @Override
                            public void onResult(boolean succ) {
                                if (succ)
                                    ToastUtils3.show(ResourceUtils.getString(R.string.stop_exe));
                            }
                        });
                        showPlayDialog(activity, ResourceUtils.getString(R.string.select_cloud_phone),
                                item.fileId);
                    } else {
                        // Reached when no other file is executing. States 12 and 14 send command
                        // 11 for the status file, and state 13 sends command 12. For example,
                        // status file "a" in state 13 with "a" clicked sends 12.
                        if (currentStatus != null && (currentStatus.state == 12
                                || currentStatus.state == 14)) {
                            recordManager.sendRecordCommand(11, deviceIndex, currentStatus.fileId, new MergeCallback() {
                                @Override
                                public void onResult(boolean succ) {
                                    if (succ)
                                        ToastUtils3.show(ResourceUtils.getString(R.string.has_stop_exe));
                                }
                            });
                        } else if (currentStatus != null && currentStatus.state == 13) {
                            recordManager.sendRecordCommand(12, deviceIndex, currentStatus.fileId, new MergeCallback() {
                                @Override
                                public void onResult(boolean succ) {
                                    if (succ)
                                        ToastUtils3.show(ResourceUtils.getString(R.string.exe_has_start));
                                }
                            });
                        } else {
                            // With no status, or any state outside 12 to 14, the play dialog opens
                            // so a player can be chosen for this file.
                            showPlayDialog(activity, ResourceUtils.getString(R.string.select_cloud_phone),
                                    item.fileId);
                        }

                    }
                }
            });
            // A row whose file id is null is refused with a toast before the confirmation dialog
            // opens.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.fileId == null) {
                        ToastUtils3.show(ResourceUtils.getString(R.string.donot_exe_with_empty_space));
                        return;
                    }
                    showDeleteDialog(activity, item.fileId);
                }
            });
            settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (item.fileId == null) {
                        ToastUtils3.show(ResourceUtils.getString(R.string.donot_exe_with_empty_space));
                        return;
                    }
                    // The record info is fetched first, and the settings screen opens only when it
                    // arrives non-null; a null result shows an error toast instead.
                    recordManager.fetchRecordInfo(deviceIndex, item.fileId, new RecordInfoCallback() {
                        @Override
                        public void onResult(RecordInfo info) {
                            if (info != null) {
                                showSettings(activity, deviceId, deviceIndex, item.fileId, info);
                            } else {
                                ToastUtils3.show(mContext.getString(R.string.error_fetch_info));
                            }
                        }
                    });

                }
            });
            renameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The file id identifies the file to rename, and the current file name is
                    // shown to the user in the dialog.
                    showRenameDialog(activity, item.fileId, item.fileName);

                }
            });

            // In select mode the check image reflects whether this row's file id is in
            // selectedNames; outside select mode it is hidden.
            if (selectMode) {
                selectView.setVisibility(View.VISIBLE);
                if (selectedNames.contains(item.fileId))
                    selectView.setImageResource(R.mipmap.record_select);
                else
                    selectView.setImageResource(R.mipmap.record_unselect);
                // Replaces the play handler installed above, because a view keeps only its last
                // click listener, so in select mode a row click toggles selection instead of
                // executing.
                record_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null tag throws at toString and lands in the catch, which only logs
                        // it; the selection stays unchanged.
                        try {
                            String value = v.getTag().toString();
                            if (value == null) {
                                ToastUtils3.show(ResourceUtils.getString(R.string.donot_exe_with_empty_space));
                                return;
                            }
                            // Toggles the id in and out of selectedNames, so clicking a row twice
                            // returns it to the unselected image.
                            if (selectedNames.contains(value)) {
                                selectedNames.remove(value);
                                selectView.setImageResource(R.mipmap.record_unselect);

                            } else {
                                selectedNames.add(value);
                                selectView.setImageResource(R.mipmap.record_select);
                            }
                            // Re-evaluated after every toggle, so the merge button becomes
                            // clickable exactly when two or more ids are selected.
                            updateMergeButtonState(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                selectView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks from the panel to its host. onSelectionChanged receives the shared selectedNames
     * list of file ids, not a copy.
     */
    public interface RecordActionListener {
        void onSelectionChanged(List<String> selectedNames);

        void onConfirm();
    }
}
