/*
 * Base activity that gives screens shared status-bar layout, fragment navigation, runtime
 * permissions, image sharing and a pick-then-crop image flow. Fragments are added to
 * frm_container. Each one after the first goes on the back stack, and Back pops them only once an
 * interstitial ad is closed. Work that needs permissions goes through runWithPermissions, which
 * runs it at once or queues it until onRequestPermissionsResult reports a grant for request 1111.
 * A picked image goes to the crop screen, and the cropped result is dispatched on the event bus
 * and opened in the drawing fragment.
 */
package me.wallpaper.best.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.ads.manager.AdManager;
import com.ads.manager.FeedbackDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.wallpaper.best.R;
import me.wallpaper.best.bus.EventBus;
import me.wallpaper.best.event.model.DetailItem;
import me.wallpaper.best.screen.draw_photo.DrawPhotoFragment;
import me.wallpaper.best.util.ScreenUtils;

public class BaseActivity extends AppCompatActivity
{
    private LinearLayout containerLayout;
    /**
     * Calls that wait for a permission grant; runWithPermissions fills the list, and a granted
     * 1111 result runs and clears it.
     */
    private List<Callable<Void>> pendingPermissionCalls = new ArrayList<>();

    /**
     * The image picker must be started with this request code for onActivityResult to send its
     * result to cropping.
     */
    public int pickImageRequestCode = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A layout with no layout_container view skips all the status bar handling below.
        containerLayout = this.findViewById(R.id.layout_container);
        if (containerLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ScreenUtils.getStatusBarHeight(this) > 0) {
                // Top padding equal to the status bar height keeps content out from under the bar,
                // because the layout is drawn behind it.
                containerLayout.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                // Translucent status bar
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ScreenUtils.setWindowFlag(this, true);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Lets the layout extend behind the status bar, with insets that stay stable
                    // when the system bars change.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ScreenUtils.setWindowFlag(this, false);
                    window.setStatusBarColor(getResources().getColor(R.color.colorBlackTrans50));
                }
            }
        }
    }

    /**
     * This adds rather than replaces, so earlier fragments stay in the container under the new
     * one. The first fragment is not put on the back stack, so Back on it reaches the root-screen
     * branch of onBackPressed; later fragments are, so Back pops them one by one.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().getFragments().size() == 0) {
            transaction.add(R.id.frm_container, fragment).commit();
        } else {
            transaction.addToBackStack(null);
            transaction.add(R.id.frm_container, fragment).commit();
        }
    }

    /**
     * Runs function at once below Android M, or when every listed permission is already granted;
     * with no permissions passed it always runs at once. Otherwise it queues the function and
     * requests all listed permissions with code 1111. Exceptions from the function or the request
     * are printed, not rethrown.
     */
    public final void runWithPermissions(Callable<Void> function, String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean notGranted = false;
                    // The loop stops at the first permission not granted; one missing permission
                    // is enough to defer the call.
                    for (int i = 0; i < permissions.length; i++) {
                        if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            notGranted = true;
                            break;
                        }
                    }
                    if (notGranted) {
                        // The pending calls run once the permissions are granted; only a call
                        // that waits for a grant is queued.
                        pendingPermissionCalls.add(function);
                        ActivityCompat.requestPermissions(this, permissions, 1111);
                    } else {
                        function.call();
                    }
                } else {
                    function.call();
                }

            } else {
                function.call();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, so the queue runs whenever that permission is granted,
        // whatever the others show. On a denial or an empty result the queue is kept, and its
        // calls run on a later granted 1111 result.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            {
                // Do call your function;
                switch (requestCode) {
                    case 1111: {
                        for (Callable<Void> c : pendingPermissionCalls) {
                            try {
                                // Each call is caught on its own, so one failing call does not
                                // stop the rest of the queue.
                                c.call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Clearing after the loop keeps these calls from running again on the next
                        // grant.
                        pendingPermissionCalls.clear();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Shares one file through a send-multiple intent that holds a one-item URI list, shown in a
     * chooser.
     */
    public final void shareImage(String filePath) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share card image");
        ArrayList<Uri> imageUris = new ArrayList<>();
        File file = new File(filePath);
        Uri uri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        imageUris.add(uri);
        sendIntent.setType("image/jpeg");
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        startActivity(Intent.createChooser(sendIntent, "Share card"));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                final Uri imageUri = data.getData();
                if (imageUri != null) {
                    File destinationFile = getCacheDir();
                    // Crops go to the cache directory, and the millisecond timestamp in the name
                    // keeps a new crop from overwriting an earlier one.
                    Uri destinationUri = Uri.fromFile(new File(destinationFile, this.getString(R.string.app_name) + "CropImageName_" + System.currentTimeMillis() + ".png"));

                    // UCrop caps the output at 1024 by 1024 pixels and returns here with
                    // UCrop.REQUEST_CROP, which the next branch handles.
                    UCrop.of(imageUri, destinationUri)
                            .withMaxResultSize(1024, 1024)
                            .start(this);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped image URI is passed as the imagePath of a level 3 item. The item is
                // dispatched on the bus before the drawing screen opens.
                Uri resultUri = UCrop.getOutput(data);
                DetailItem item = new DetailItem();
                item.level = 3;
                item.imagePath = resultUri.toString();
                EventBus.getInstance().dispatch(item);
                replaceFragment(DrawPhotoFragment.newInstance(item));
            }
        }
        // This is checked outside the RESULT_OK block because UCrop reports a failed crop with its
        // own result code.
        if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pops once for each fragment the manager holds. Pops are queued, so the fragment count the
     * loop reads does not drop while it runs.
     */
    public final void clearBackStack() {
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        // An empty back stack means the first added fragment is showing, so Back here leaves the
        // activity, possibly by way of the feedback dialog.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            try {
                boolean isConnected = false;
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                if (conMgr != null) {
                    NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

                    if (activeNetwork != null) {
                        // All three checks must pass to count as online; with no active network
                        // the activity finishes at once.
                        if (activeNetwork.isConnected() && activeNetwork.isConnectedOrConnecting() && activeNetwork.isAvailable()) {
                            isConnected = true;
                        }
                    }
                }


                if (isConnected) {
                    SharedPreferences app_prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    // The default is false, so unless true is stored under Show_rate, each Back
                    // from the root screen while online opens the feedback dialog instead of
                    // finishing.
                    boolean showedDialogRating = app_prefs.getBoolean("Show_rate", false);

                    if (!showedDialogRating) {
                        FeedbackDialog dialog = new FeedbackDialog(this, getString(me.wallpaper.best.R.string.email_feedback), getString(me.wallpaper.best.R.string.Title_email));

                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

                        lp.windowAnimations = me.wallpaper.best.R.style.DialogTheme;
                        dialog.show();
                    } else {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            } catch (Exception e) {
                // Any failure in the network or dialog path still closes the activity.
                e.printStackTrace();
                this.finish();
            }
        } else {
            // With fragments on the back stack, the pop waits for the interstitial's close
            // callback, so Back changes nothing on screen until it fires.
            AdManager.getInstance().showAd(
                    new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            getSupportFragmentManager().popBackStack();
                        }
                    });
        }
    }
}
