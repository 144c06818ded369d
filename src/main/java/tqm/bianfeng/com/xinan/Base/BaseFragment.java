/*
 * Gives each fragment a CompositeSubscription that onDestroy unsubscribes, so Rx results added to
 * it stop arriving once the fragment is destroyed.
 */
package tqm.bianfeng.com.xinan.Base;

import android.support.v4.app.Fragment;

import rx.subscriptions.CompositeSubscription;

/**
 * 所有Fragment的基类：订阅管理
 */
public class BaseFragment extends Fragment {

    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    public void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
