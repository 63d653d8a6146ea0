/*
 * Start screen. It binds views, styles the status bar, asks for runtime permissions, and shows an
 * agreement dialog unless UserSP already records acceptance. A countdown then leads to
 * MainActivity: it starts at once if no dialog is showing, or from onUseClick once the user
 * accepts. Tapping the skip layout opens MainActivity early. It also initialises the map helper
 * and logs the signing certificate's SHA1 fingerprint.
 */
package com.fentavo.calendar.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.ui.view.countdown.CountDownTextView;
import com.fentavo.basemodule.ui.view.countdown.ICountdownListener;
import com.fentavo.basemodule.utils.AmapUtils;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.calendar.MainActivity;
import com.fentavo.calendar.R;
import com.fentavo.calendar.ui.view.dialog.DialogAgreement;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * @des 启动页面
 */
public class SplashActivity extends AppCompatActivity implements  DialogAgreement.onTermsOnClick {

    @BindView(R.id.cdtv_open)
    CountDownTextView cdtv_open;//关闭广告

    @BindView(R.id.ll_shut_down)
    LinearLayout ll_shut_down;//关闭广告布局


    RxPermissions rxPermissions;//权限

    private DialogAgreement dialogAgreement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come before initView, which uses cdtv_open. ButterKnife fills that field
        // through SplashActivity_ViewBinding.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {


        dialogAgreement = new DialogAgreement(this, this);
        rxPermissions = new RxPermissions(this);
        setImmersionBar();
        //申请权限
        applyForPermissions();

        cdtv_open.setDuration(4000);
        cdtv_open.showNumber(true);
        cdtv_open.setCountdownListener(new ICountdownListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                // When the countdown ends, MainActivity opens and this screen finishes, so Back
                // does not return here.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });

        // applyForPermissions has already run and may have shown the dialog. Starting the
        // countdown anyway would navigate away while the dialog is still up, so onUseClick starts
        // it instead.
        if (!dialogAgreement.isShowing()) {
            cdtv_open.start();
        }


        AmapUtils amapUtils = new AmapUtils();
        amapUtils.initMap(this);
        LogUtils.e("获取到的SHA1值是===" + sha1(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.ll_shut_down, R.id.imgIntent})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shut_down:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

            case R.id.imgIntent:


                break;

        }
    }


    @Override
    public void onUseClick() {
        AmapUtils amapUtils = new AmapUtils();
        amapUtils.initMap(this);
        dialogAgreement.dismiss();
        cdtv_open.start();
    }


    private void applyForPermissions() {
        // Permissions are requested only when AppUtils.isMarshmallow() is true. The agreement
        // check below runs either way.
        if (AppUtils.isMarshmallow()) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.INTERNET)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {

                        }
                    });
        }


        if (!UserSP.getAgreement().equals(RequestCode.success)) {
            dialogAgreement.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 设置状态栏
     */
    private void setImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.color_white)
                .init();
    }


    /**
     * 获取sha1指纹
     */
    public static String sha1(Context context) {
        // Reads the first signing certificate, hashes it with SHA-1 and formats the 20-byte digest
        // as upper-case hex pairs joined by colons, 59 characters in all.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps a negative byte into 0 to 255. For example, byte -6
                // becomes 250, giving hex "fa" and then "FA".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // A single digit gets a leading zero, so every byte takes two characters. For
                // example, byte 10 gives "A", which becomes "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon left by the last iteration.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package or the algorithm is not found, so callers may receive
        // null.
        return null;
    }


}
