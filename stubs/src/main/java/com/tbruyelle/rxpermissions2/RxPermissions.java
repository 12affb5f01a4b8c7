// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which can't be had here.
// Each permission is answered with what the system holds for it (granted or not); no dialog is shown.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) { context = activity; }

    public RxPermissions(Fragment fragment) { context = fragment.requireContext(); }

    public boolean isGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> result = new ArrayList<>();
        for (String p : permissions) result.add(new Permission(p, isGranted(p), false));
        return Observable.fromIterable(result);
    }

    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String p : permissions) all &= isGranted(p);
        return Observable.just(all);
    }
}
