/*
 * Collects a problem description, a contact string and up to six picked images, then sends them as
 * feedback along with an uploaded log. initViews builds a three-column image grid whose list ends
 * in an add tile with id -1024; tapping that tile runs the permission check, the single-image
 * picker and compression, and MediaResultCallback puts the pick at the front. On submit, client
 * info is logged and flushed, LogManager uploads the logs, LogUploadCallback then uploads any
 * images through LogUploadListObserver, and every path that gets a log URL ends in submitFeedback.
 * The submitting flag blocks a second submit while one is in progress.
 */
package com.ld.mine.fragment;

import app.log.ClientInfo;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.util.AppContext;
import app.util.DensityUtils2;
import app.util.ImageEngineProvider;
import app.util.ImageLoader;
import app.util.LocaleUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.mine.R;
import com.ld.mine.databinding.FeekbackLayoutBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.projectcore.entity.BaseItem;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.log.LogManager;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.LanguageConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.cloud.holder.LinkCoreManager;
import app.config2.ResponseCodes;
import app.device.ConnectionHandler;
import io.reactivex.Observer;
import logging.AppLogger;
import permission.PermissionRequester;
import io.reactivex.disposables.Disposable;
import prefs.PrefsUtils;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class FeedbackFragment extends LDFragment<FeekbackLayoutBinding> {

    @Nullable
    public EditText problemEdit, contactEdit;
    public LoadingPopupView loadingPopup;
    @Nullable
    public RecyclerView imageRecycler;
    @Nullable
    public FeedbackImageAdapter imageAdapter;
    public String title;
    public String uid;
    /**
     * Set when a submission starts. It is cleared when the feedback request succeeds or fails, or
     * when the log upload fails.
     */
    public boolean submitting = false;
    /**
     * Backs the image grid. Picked images sit at the front and addItem, when present, is last.
     * Methods edit this list directly and then call notifyDataSetChanged on the adapter.
     */
    public List<BaseItem> selectedItems = new ArrayList<>();
    /**
     * The add tile. The same instance is removed and re-added across the flow, so contains and
     * remove checks against it stay consistent.
     */
    public BaseItem addItem = new BaseItem();

    public void initViews() {
        // The adapter gets selectedItems itself, which is why later edits to that list show up
        // after a notify call.
        imageAdapter = new FeedbackImageAdapter(selectedItems);
        problemEdit = binding.issueEditText;
        contactEdit = binding.contactEditText;

        imageRecycler=binding.recyclerView;
        imageRecycler.setLayoutManager(new GridLayoutManager(imageRecycler.getContext(),3));
        imageRecycler.setAdapter(imageAdapter);
        // The id must be set before the tile is added, because convert tells the add tile apart
        // from image tiles only by id -1024.
        addItem.id=-1024;
        imageAdapter.addData(addItem);
        // Prefills the contact field with the value stored by the last submit attempt.
        String info = PrefsUtils.getString("contact_information", "");
        if (!TextUtils.isEmpty(info)) {
            binding.contactEditText.setText(info);
        }
        binding.issueButton.setOnClickListener(this::onSubmitClicked);
        AppLogger.flush();

    }

    /**
     * Checks run in order: empty problem, empty contact, then a submission already running. Each
     * shows a toast and returns before anything is stored or uploaded.
     */
    private void onSubmitClicked(View v) {
        String problem = problemEdit.getText().toString();
        String contact = contactEdit.getText().toString();
        if (TextUtils.isEmpty(problem)) {
            ToastUtils3.show(getString(R.string.describ_problem));
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils3.show(getString(R.string.contact_information));
            return;
        }
        if (submitting) {
            ToastUtils3.show(getString(R.string.reporting));
            return;
        }
        // The contact is stored before any upload starts, so it is kept for the next visit even if
        // the submission fails.
        PrefsUtils.putString("contact_information", contact);
        loadingPopup = DialogFactory.showLoadingDialog(activity, getString(R.string.reporting), true);
        // Set only after validation passes. It is cleared in onUploadFailed or in either callback
        // of submitFeedback, and an image-upload error still reaches submitFeedback, so the flag
        // does not stay set on that path.
        submitting = true;

        // Client info and fifty separator lines are traced and then flushed before startUpload, so
        // they are written out by the time the log upload begins.
        Logger2.trace(ClientInfo.getInfo());
        for (int i = 0; i < 50; i++) {
            Logger2.trace("---------------------------------------------");
        }
        AppLogger.flush();
        LogManager.getInstance().startUpload(new LogUploadCallback(FeedbackFragment.this,problem,contact));

    }

    /**
     * Static class that holds an explicit fragment reference plus the problem and contact text,
     * carrying them from the log upload to the feedback request.
     */
    public static class LogUploadCallback implements LogManager.UploadCallback {

        private final FeedbackFragment fragment;
        private final String problem;
        private final String contact;

        public LogUploadCallback(FeedbackFragment fragment, String problem, String contact) {
            this.fragment = fragment;
            this.problem = problem;
            this.contact = contact;
        }

        @Override
        public void onUploaded(String logUrl) {
            // Drops the add tile so that only picked images remain to be uploaded. It is added
            // back if the feedback request fails.
            fragment.selectedItems.remove(fragment.addItem);
            // With at least one picked image, the images are uploaded first and their URLs are
            // joined by LogUploadListObserver. With none, the feedback goes out at once with an
            // empty images string.
            if (fragment.selectedItems.size()>0){
                LogManager.getInstance().buildItemUpload(fragment.selectedItems)
                        .subscribe(new LogUploadListObserver(this,logUrl));
            }else {
                fragment.submitFeedback(logUrl,problem,"",contact);
            }


        }

        @Override
        public void onUploadFailed(LogManager.LogUploadException e) {
            if (fragment.loadingPopup != null){
                fragment.loadingPopup.dismiss();
            }
            ToastUtils3.show(e.getMessage());
            fragment.submitting=false;
        }

    }
    /**
     * Turns the uploaded image URL list into one comma-separated string and passes it to
     * submitFeedback with the log URL.
     */
    public static class LogUploadListObserver implements Observer<List<String>> {

        private final LogUploadCallback callback;
        private final String logUrl;

        public LogUploadListObserver(LogUploadCallback callback, String logUrl) {
            this.callback = callback;
            this.logUrl = logUrl;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull List<String> s) {
            // Joins with a comma between entries only, so ["a","b","c"] becomes "a,b,c", a single
            // URL has no comma, and an empty list gives "".
            StringBuilder text=new StringBuilder();
            for (int i = 0; i < s.size(); i++) {
                text.append(s.get(i));
                if (i !=s.size()-1){
                    text.append(",");
                }
            }
            callback.fragment.submitFeedback(logUrl, callback.problem, text.toString(), callback.contact);
            // Logged after the feedback request has been started.
            Logger2.formatAndLog("Log-->LogManager:","send logUrl: %s text: %s images: %s contact: %s "
                    ,logUrl,callback.problem,text,callback.contact);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            //上传图片失败 依然继续上传
            callback.fragment.submitFeedback(logUrl, callback.problem, "", callback.contact);

        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Luban skips files under the 100 KB ignoreBy threshold and reports each result by index
     * through CompressCallback, which maps it back to the picker's key-value listener.
     */
    private void compressImages(Context context, ArrayList list, OnKeyValueResultCallbackListener listener) {
        Luban.with(context)
                .load(list)
                .ignoreBy(100)
                .setCompressListener(new CompressCallback(this,listener)).launch();
    }

    /**
     * Adapts Luban's per-file compression results to the picker's key-value callback, keyed by the
     * same index string.
     */
    public static class CompressCallback implements OnNewCompressListener {
        private final FeedbackFragment fragment;
        private final OnKeyValueResultCallbackListener listener;

        public CompressCallback(FeedbackFragment fragment, OnKeyValueResultCallbackListener listener) {
            this.fragment = fragment;
            this.listener = listener;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String index, File compressFile) {
            Logger2.formatAndLog("Log-->LogManager:", "onSuccess compressFile: %s",compressFile.getAbsolutePath());
            if (listener != null) {
                listener.onCallback(index, compressFile.getAbsolutePath());
            }
        }

        /**
         * On failure, null is passed for that index, meaning no compressed file exists for that
         * entry.
         */
        @Override
        public void onError(String index, Throwable e) {
            Logger2.formatAndLog("Log-->LogManager:", "onError e: %s",e);
            if (listener != null) {
                listener.onCallback(index, null);
            }
        }
    }

    /**
     * True only when the device runs API 33 or later and the app also targets API 33 or later.
     * checkStoragePermission then checks READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    public final boolean shouldUseMediaPermission() {
        ApplicationInfo info = BaseApplication.getInstance().getApplicationInfo();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && info.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Opens the gallery for one image at most, up to 100 * 1024 * 1024 = 104,857,600 bytes, and
     * routes compression through compressImages before the listener receives the result.
     */
    public final void openPicker(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineProvider.createEngine())
                .setMaxSelectNum(1)
                .isPreviewImage(true)
                .setLanguage(LanguageConfig.SYSTEM_LANGUAGE)
                .isPreviewVideo(true)
                .setSelectMaxFileSize(100 * 1024 * 1024)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine((CompressFileEngine) this::compressImages)
                .forResult(listener);
    }

    public class FeedbackImageAdapter extends BaseQuickAdapter<BaseItem, BaseViewHolder> {

        public FeedbackImageAdapter(List<BaseItem> data) {
            super(R.layout.item_feedback, data);


        }

        @Override
        public void convert(BaseViewHolder holder, BaseItem item) {
            View close=holder.getView(R.id.close);

            View parent=holder.getView(R.id.item_container);
            View addContainer=holder.getView(R.id.addContainer);
            // Each tile is a square a third of the screen width minus 16 dp. For example, a 1080
            // px screen at density 3 gives (1080 − 48) / 3 = 344 px.
            int w= (int) ((ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtils2.dp2px(parent.getContext(),16.0F))/3.0F);
            parent.getLayoutParams().width=w;
            parent.getLayoutParams().height=w;
            addContainer.getLayoutParams().width=w;
            addContainer.getLayoutParams().height=w;

            ImageView imageView= holder.itemView.findViewById(R.id.image);
            // The add tile hides the image container and shows the add container. A picked image
            // does the opposite and gets a close button.
            if (item.id==-1024){
                parent.setVisibility(View.GONE);
                addContainer.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.item_feedback_add);
                close.setVisibility(View.GONE);

                holder.itemView.setOnClickListener((v)->onAddClicked(holder, item, v));
            }else {
                parent.setVisibility(View.VISIBLE);
                addContainer.setVisibility(View.GONE);
                // icon is null when the pick yielded no path, and the tile then shows no loaded
                // image.
                if (item.icon!=null){
                    ImageLoader.loadFile(activity, imageView,new File(item.icon));
                }
                close.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(FeedbackImageAdapter::onEmptyItemClicked);
                close.setOnClickListener((v)->onDeleteClicked(item, v));

            }

        }

        /**
         * Passes the holder and the add tile so the result callback can read the tile's position
         * and remove the tile once the grid is full.
         */
        private void onAddClicked(BaseViewHolder holder, BaseItem item, View v) {

            checkStoragePermission(new MediaResultCallback(FeedbackFragment.this,FeedbackImageAdapter.this,holder,item));
        }
       public static void onEmptyItemClicked(View v) {

        }

        /**
         * Removes the image and re-appends the add tile if it was missing. For example, with six
         * images and no tile, deleting one leaves five images plus the tile.
         */
        private void onDeleteClicked(BaseItem item, View v) {
            selectedItems.remove(item);
            if (!selectedItems.contains(addItem)){
                selectedItems.add(addItem);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Turns the picker result into a BaseItem at the front of selectedItems and refreshes the
     * grid. A cancel or an empty result changes nothing except the refresh.
     */
    public static class MediaResultCallback implements OnResultCallbackListener<LocalMedia>{
        private final FeedbackFragment fragment;
        private final FeedbackImageAdapter adapter;
        private final BaseViewHolder holder;
        private final BaseItem item;

        public MediaResultCallback(FeedbackFragment fragment, FeedbackImageAdapter adapter, BaseViewHolder holder, BaseItem item) {
            this.fragment = fragment;
            this.adapter = adapter;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                BaseItem localItem = new BaseItem();
                // The id is the add tile's layout position at pick time. For example, with two
                // images before it, the id is 2.
                localItem.id=holder.getLayoutPosition();
                String path;
                // Videos use the real path and images use the compressed path. Either falls back
                // to the available path and then to the raw path when null.
                if (media.getMimeType().startsWith("video")) {
                    path=media.getRealPath();
                    localItem.name="video";

                }else {
                    path = media.getCompressPath();
                    localItem.name="image";
                }

                if (path == null )path= media.getAvailablePath();
                if (path == null )path= media.getPath();

                localItem.icon=path;

                // Inserting at index 0 keeps the add tile last.
                fragment.selectedItems.add(0,localItem);

                // Seven entries means six images plus the add tile, so the tile is dropped and the
                // grid stops accepting picks at six.
                if (fragment.selectedItems.size()==7){
                    fragment.selectedItems.remove(item);
                }
            }


            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * When ResponseCodes.isCreated() is false, the picker opens with no check. Otherwise the
     * permission matching shouldUseMediaPermission is checked, and if it is not granted, an
     * explanation dialog is shown first. Confirming opens the picker and cancelling does nothing.
     */
    public final void checkStoragePermission(OnResultCallbackListener<LocalMedia> listener) {
        if (!ResponseCodes.isCreated()) {
            openPicker(listener);
        } else {
            if (!shouldUseMediaPermission()) {
                String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                if (!PermissionRequester.isGranted(this, permission)) {
                    DialogFactory.showConfirmDialogWithTitle(activity, "", "存储权限使用说明：\n用于自定义头像、用户提交问题反馈等场景",
                            activity.getString(com.ld.playstream.R.string.cancel), activity.getString(com.ld.playstream.R.string.sure),
                            false, new DialogFactory.DialogListener() {
                                @Override
                                public void onConfirm() {
                                    openPicker(listener);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    openPicker(listener);
                }
            } else {
                String permission = Manifest.permission.READ_MEDIA_IMAGES;
                if (!PermissionRequester.isGranted(this, permission)) {

                    DialogFactory.showConfirmDialogWithTitle(activity, "", "存储权限使用说明：\n用于自定义头像、用户提交问题反馈等场景", activity.getString(com.ld.playstream.R.string.cancel),
                            activity.getString(com.ld.playstream.R.string.sure),false, new DialogFactory.DialogListener() {
                                @Override
                                public void onConfirm() {
                                    openPicker(listener);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else {
                    openPicker(listener);
                }
            }
        }
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        // Uses the title from the fragment arguments if one was given, otherwise the default
        // feedback title.
        if (title == null) {
            title = ResourceUtils.getString(R.string.problem_feedback);
        }
        toolbar.setTitle(title);
    }

    /**
     * Sends the feedback. On success it closes the dialog, resets submitting, sets every known
     * device uuid's state to false and finishes the activity. On error it closes the dialog, resets
     * submitting and restores the add tile so the user can submit again.
     */
    public final void submitFeedback(String logUrls,
                                     String problem, String images, String contact) {
        // With a uid the text gets a prefix. For example, uid "42" and problem "lag" give
        // "[beAccused:42]lag".
        String text = problem;
        if (uid != null) {
            text = "[beAccused:" + uid + "]" + problem;
        }
        // The device uuid set is read when the request is made, and the success handler loops over
        // that same set.
        Set<String> uuids = LinkCoreManager.getInstance().getDeviceController().getUuids();
        ApiClient.getInstance().submitFeedback(logUrls, true, text, images, contact).compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<Object> result) {
                        if (loadingPopup!=null) {
                            loadingPopup.dismiss();
                        }
                        submitting = false;
                        ToastUtils3.show(AppContext.appContext.getString(R.string.feedback_submitted));
                        // Each of those device uuids gets state false before the activity closes.
                        for (String uuid : uuids) {
                            ConnectionHandler.setState(uuid, false);
                        }
                        activity.finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (loadingPopup!=null) {
                            loadingPopup.dismiss();
                        }
                        submitting = false;
                        // Restores the add tile only when fewer than six images remain. This
                        // matches the cap, since onUploaded removed the tile even when the grid
                        // was full.
                        if (!selectedItems.contains(addItem) && selectedItems.size() < 6) {
                            selectedItems.add(addItem);
                        }
                        if (imageAdapter != null) {
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads "title" and "uid". A missing uid stays null, so no prefix is added in
        // submitFeedback.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            uid = bundle.getString("uid", null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       initViews();
    }

    @Override
    public FeekbackLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FeekbackLayoutBinding.inflate(inflater,container,false);
    }
}
