/*
 * Base of the app's fragments. Subclasses give a layout id and an init that runs right after
 * inflation, with view already set. Each fragment collects its RxJava subscriptions through
 * addDisposable and keeps one progress dialog, and both are released in onDestroyView. The static
 * shownLoading lets code without a fragment reference close whichever loading dialog was shown
 * last.
 */
package bravetra.zeaze.com.bravetra.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    protected View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog loadingDialog;
    /**
     * The loading dialog on screen, of whichever fragment opened it.
     */
    private static ProgressDialog shownLoading;

    protected abstract int getLayout();

    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        init();
        return view;
    }

    public boolean canBack() {
        return false;
    }

    public void toast(final String msg) {
        final Activity activity = getActivity();
        // While detached there is no activity to post to, so the message is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading(String msg) {
        // Closes this fragment's earlier dialog first, so each fragment shows at most one. The new
        // one is indeterminate and not cancelable, so it stays until code dismisses it.
        loadingDialogDismiss();
        loadingDialog = shownLoading = ProgressDialog.show(getContext(), null, msg, true, false);
    }

    /**
     * Closes the last dialog any fragment showed, whichever fragment that was.
     */
    public static void dismissShownLoading() {
        if (shownLoading != null) {
            shownLoading.dismiss();
            shownLoading = null;
        }
    }

    public void loadingDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void restart() {
        ((BaseActivity) getActivity()).restart();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes. clear() disposes the subscriptions but
        // keeps the container usable for the next view this fragment creates.
        loadingDialogDismiss();
        disposables.clear();
        super.onDestroyView();
    }
}
