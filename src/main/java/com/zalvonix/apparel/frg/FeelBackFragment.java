/*
 * Feedback screen where the user types text and commits it. commit rejects empty or
 * whitespace-only input with a toast; otherwise it sends the text through FeelBackLoader. On
 * success it shows the server's description and closes the hosting activity. On failure, code
 * "002" leads to a re-login dialog and any other code toasts the reason. Whether that dialog may
 * appear is decided by two HtPrefs flags, the same ones GoodsInformationFragment uses.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.FeelBackLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.FeelBackInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

public class FeelBackFragment extends TitleFragment {
    @Bind(R.id.feedbackContentEdt)
    EditText feedbackContentEdt;//意见内容

    @Override
    public int getTitleId() {
        return R.string.feedback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run after inflation, since the binder looks up feedbackContentEdt
        // and commitBtn inside rootView and fails if either id is missing.
        rootView = inflater.inflate(R.layout.frg_feel_back, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.commitBtn)
    void commit() {
        // The first check catches an empty field; the second passes the trimmed text to
        // StringUtil.isEmpty, so input of only spaces is caught as well. Text that passes is sent
        // untrimmed.
        if (feedbackContentEdt.getText().toString().isEmpty()) {
            ToastUtil.show("意见内容不能为空！");
        } else if (StringUtil.isEmpty(feedbackContentEdt.getText().toString().trim())) {
            ToastUtil.show("意见内容不能为空！");
        } else {
            commitFeelBack(feedbackContentEdt.getText().toString());
        }
    }

    public void commitFeelBack(String feedbackContent) {
        new FeelBackLoader().upData(feedbackContent, new AbsLoader.RespReactor<FeelBackInBody>() {
            @Override
            public void succeed(FeelBackInBody body) {
                ToastUtil.show(body.getDescription());
                // Null once the user has left the screen before the answer came.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void failed(String code, String reason) {
                // "002" is the one failure code routed to the re-login prompt (logged in on
                // another phone) instead of a toast.
                if (StringUtil.isEqual("002", code))
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                else
                    ToastUtil.show(reason);
            }
        });
    }

    public void creatConfirmDlg(String desc) {
        // The prompt is skipped once the user has left the screen, if the user already declined
        // re-login or a prompt is already marked as showing, so repeated failures don't stack dialogs.
        if (getActivity() == null || HtPrefs.getCancleLogin(getContext()) || HtPrefs.getHintDlgIsShow(getContext()))
            return;
        // The showing flag is set before the dialog opens, so a second failure arriving while it
        // is up returns early. In this method only the cancel path clears the flag again.
        HtPrefs.setHintDlgIsShow(getContext(), true);
        new ConfirmDialog().setDesc(desc)
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                    }
                })
                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        // Declining stores a lasting flag that suppresses this prompt on later
                        // failures, and releases the showing flag.
                        HtPrefs.setCancleLogin(getContext(), true);
                        HtPrefs.setHintDlgIsShow(getContext(), false);

                    }
                })
                .show(getChildFragmentManager(), "hintLoginDlg");
    }
}
