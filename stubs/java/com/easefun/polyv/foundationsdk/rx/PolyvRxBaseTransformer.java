// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer
// (the SDK is a vendor AAR that no registry serves): runs the upstream on the io scheduler and hands
// results to the main thread.
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PolyvRxBaseTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
