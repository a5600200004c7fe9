/*
 * Provides a themed fragment dialog with a message and two buttons whose text and listeners are
 * collected through chained setters before the view exists. onCreateContentView inflates and keeps
 * the root. initViews then binds that root and copies the stored values onto the views. Values set
 * after initViews has run do not reach the shown views.
 */
package com.ixrodex.yxsh.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrodex.cloudcity.R;

@SuppressLint("ValidFragment")
public class PromptDialog extends AbstractFragmentDialog {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_negativeButton)
    TextView tvNegativeButton;
    @BindView(R.id.tv_positiveButton)
    TextView tvPositiveButton;

    /**
     * Kept so initViews can bind against the view this class inflated, not the v argument it
     * receives.
     */
    protected View mRootView;
    /**
     * Empty-string defaults mean a button whose text was never set shows blank rather than
     * receiving null.
     */
    private String message = "", positiveText = "", negativeText = "";
    private View.OnClickListener onOnPositiveButtonClickListener, onOnNegativeButtonClickListener;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_prompt, container, false);
        return mRootView;
    }

    @Override
    public void initViews(View v, Bundle savedInstanceState) {
        // Relies on onCreateContentView having run first; mRootView would be null otherwise.
        ButterKnife.bind(this, mRootView);
        tvMessage.setText(message);
        tvPositiveButton.setText(positiveText);
        tvNegativeButton.setText(negativeText);
        // A button without a listener gets none attached here, and an attached listener must close
        // the dialog itself if it should close.
        if (onOnPositiveButtonClickListener != null)
            tvPositiveButton.setOnClickListener(onOnPositiveButtonClickListener);
        if (onOnNegativeButtonClickListener != null)
            tvNegativeButton.setOnClickListener(onOnNegativeButtonClickListener);
    }

    /**
     * Each setter only stores its value and returns this for chaining; the view is updated only
     * when initViews runs.
     */
    public PromptDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PromptDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public PromptDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public PromptDialog setOnPositiveButton(View.OnClickListener onOnPositiveButtonClickListener) {
        this.onOnPositiveButtonClickListener = onOnPositiveButtonClickListener;
        return this;
    }

    public PromptDialog setOnNegativeButton(View.OnClickListener onOnNegativeButtonClickListener) {
        this.onOnNegativeButtonClickListener = onOnNegativeButtonClickListener;
        return this;
    }

    @Override
    public void dismiss() {
        // Routing every dismiss through dismissAllowingStateLoss lets the dialog close even after
        // the host's state has been saved, where a plain dismiss of a DialogFragment would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public int getTheme() {
        return R.style.dialog;
    }

}
