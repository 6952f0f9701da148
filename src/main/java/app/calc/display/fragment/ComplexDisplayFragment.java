/*
 * A subclass of ComputeDisplayFragment that takes all display, history and restore behaviour from
 * it. Its two extra methods return null.
 */
package app.calc.display.fragment;

import android.os.Bundle;

import java.io.PrintStream;

public class ComplexDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG = "ComplexDisplayFragment";

    /**
     * Hides the parent's static newInstance, so calling it on this class yields this subclass with
     * an empty argument Bundle.
     */
    public static ComplexDisplayFragment newInstance() {
        Bundle args = new Bundle();
        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected  PrintStream createLogStream() {
        return null;
    }

    public  ClassCastException createCastError() {
        return null;
    }

}
