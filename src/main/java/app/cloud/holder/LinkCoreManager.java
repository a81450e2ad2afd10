/*
 * Lazily created singleton that owns the account manager, a single TCP channel, and the device,
 * stream-media, file, phone and game controllers, and ties their lifetime to login state. start()
 * builds the controllers once and registers this object as the account listener before
 * initialising the account. A login callback then runs initCore(), which opens the channel,
 * attaches the controllers as channel listeners and initialises them with the logged-in user's id
 * and token. A logout callback runs shutdown(), which disconnects the channel and releases the
 * controllers.
 */
package app.cloud.holder;

import android.os.Handler;

import com.ld.projectcore.base.application.BaseApplication;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.account.AccountManager;
import com.prinono.cloud.core.aircontrol.PhoneController;
import com.prinono.cloud.core.channel.IChannel;
import com.prinono.cloud.core.channel.NettyTcpChannel;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.file.RequestClient;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.interactionview.GameKeyViewStyleControl;
import com.prinono.cloud.view.home.DeviceHandler;

import session.AccountUpdateListener;
import app.game.GameController;
import app.network.ApiClient;
import app.player.util.BitmapCache;
import app.render.StreamMediaController;
import app.log.Logger2;
import app.userstore.DeviceIdUtil;
import app.util.AppContext;

/**
 * 核心管理：负责账户、通道及各控制器的初始化与释放
 */

public class LinkCoreManager implements AccountUpdateListener {

    public static final String LOG_TAG = "LinkCoreMgr---:";
    public static final String LAUNCH_LOG_TAG = "Launch--" + "LinkCoreMgr:";

    public static LinkCoreManager instance;
    /**
     * Guards start() so the Handler, bitmap cache and controllers are created only on the first
     * call.
     */
    public boolean mInitialized;

    public AccountManager accountManager = new AccountManager();
    public IChannel channel = new NettyTcpChannel();

    public DeviceHandler homeController;
    public PhoneController phoneController;

    public RequestClient fileManager = new RequestClient();

    /**
     * Created in start() and passed to userManager.init in initCore, so start() has to run before
     * a login reaches initCore.
     */
    public Handler handler;
    public DeviceController deviceController = null;
    public StreamMediaController userManager = new StreamMediaController();
    public GameController gameController = null;

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls still
     * yield one instance.
     */
    public static synchronized LinkCoreManager getInstance() {
        if (instance == null) {
            instance = new LinkCoreManager();
        }
        return instance;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public IChannel getChannel() {
        return channel;
    }

    public DeviceController getDeviceController() {
        return deviceController;
    }

    public DeviceHandler getHomeController() {
        return homeController;
    }

    @Override
    public void onLogin(int code) {
        Logger2.formatAndLog(LOG_TAG, "onLogin code:" + code);
        // Each login notification rebuilds the session and channel wiring; AppConfig.refresh runs
        // only after initCore returns.
        initCore();
        AppConfig.refresh();
    }

    @Override
    public void onLogout(int code, String message) {
        Logger2.formatAndLog(LOG_TAG, "onLogout code:" + code);
        // shutdown dereferences phoneController, gameController and homeController, which are
        // created in start().
        shutdown();
    }

    /**
     * Connection state changes need no action at this level.
     */
    @Override
    public void onConnect(int code) {
    }

    @Override
    public void onDisconnect(int code) {
    }

    public StreamMediaController getUserManager() {
        return userManager;
    }

    /**
     * getLinkCore and getCore are aliases of getUserManager and return the same
     * StreamMediaController.
     */
    public StreamMediaController getLinkCore() {
        return userManager;
    }

    public StreamMediaController getCore() {
        return userManager;
    }

    public GameController getGameController() {
        return gameController;
    }

    public PhoneController getPhoneController() {
        return phoneController;
    }

    public RequestClient getFileManager() { return fileManager; }

    public final void initCore() {
        Logger2.formatAndLog(LAUNCH_LOG_TAG, "init");
        String deviceId = DeviceIdUtil.getDeviceId(AppContext.appContext);
        // The API session receives the user id, token and this device's id before the channel
        // connects. getUserInfo() is dereferenced directly, so it must be populated by the time
        // login is reported.
        ApiClient.getInstance().initSession(accountManager.getUserInfo().userId, accountManager.getUserInfo().token, deviceId,
                "12345");
        //connect
        Logger2.formatAndLog(LAUNCH_LOG_TAG, "init connect");
        channel.connect();

        // Each null check keeps the instance created in start() or by an earlier login,
        // constructing one only when absent.
        if (deviceController == null) {
            deviceController = new DeviceController(channel, new Handler());
        }
        channel.addListener(deviceController);

        if (accountManager == null) {
            accountManager = new AccountManager();
        }
        channel.addListener(accountManager);

        if (userManager == null) {
            userManager = new StreamMediaController();
        }
        channel.addListener(userManager);

        if (fileManager == null) {
            fileManager = new RequestClient();
        }

        // The device controller is initialised and asked for its full list only after it has been
        // added as a channel listener.
        deviceController.init();
        deviceController.fetchAllList();

        // The stream-media controller needs the Handler from start(); both it and the file client
        // are keyed by the logged-in user id.
        userManager.init(accountManager.getUserInfo().userId, accountManager.getUserInfo().userName, handler);
        fileManager.init(BaseApplication.getInstance(),
                accountManager.getUserInfo().userId);

        GameConfigManager.getInstance().fetchRemoteConfig();
        GameKeyViewStyleControl.getServerKeyStyleFile();

        // The phone and game controllers are attached last, after the remote game config and key
        // style requests have been issued.
        if (phoneController == null) {
            phoneController = new PhoneController(channel);
        }
        channel.addListener(phoneController);

        if (gameController == null) {
            gameController = new GameController(channel);
        }
        channel.addListener(gameController);
    }

    public void start() {
        // Later calls do nothing; refreshAccount re-runs only the account initialisation.
        if (!mInitialized) {
            mInitialized = true;
            handler = new Handler();
            BitmapCache.initCache();

            deviceController = new DeviceController(channel, new Handler());
            homeController = new DeviceHandler(deviceController);
            phoneController = new PhoneController(channel);

            gameController = new GameController(channel);

            // Registering as listener before accountManager.init lets login callbacks raised
            // during init reach onLogin.
            accountManager.addListener(this);
            accountManager.init(AppContext.appContext);
        }
    }

    public void refreshAccount() {
        accountManager.init(AppContext.appContext);
    }

    public void shutdown() {
        // Disconnects the channel first, then releases the controllers, then detaches the account,
        // device and stream-media listeners from the channel.
        channel.disConnect();
        phoneController.release();
        gameController.release();

        deviceController.unInit();
        userManager.destroy();
        homeController.reset();
        fileManager.release();

        channel.removeListener(accountManager);
        channel.removeListener(deviceController);
        channel.removeListener(userManager);
    }
}
