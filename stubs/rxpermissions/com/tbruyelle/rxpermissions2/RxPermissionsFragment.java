// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless Fragment that receives Android's permission answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Unlike the library's, this fragment isn't retained and uses a code per request; a request
 * pending across activity recreation never emits.
 */
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<PublishSubject<Boolean>> mRequests = new SparseArray<>();
    private int mNextCode;

    Observable<Boolean> request(String[] permissions) {
        // a fragment's request code must fit in 16 bits
        int code = mNextCode++ % 0xffff + 1;
        PublishSubject<Boolean> subject = PublishSubject.create();
        mRequests.put(code, subject);
        requestPermissions(permissions, code);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<Boolean> subject = mRequests.get(requestCode);
        if (subject == null) {
            return;
        }
        mRequests.remove(requestCode);
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
