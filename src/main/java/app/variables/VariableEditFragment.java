/*
 * Screen for entering a variable name and a value expression, checking both, and storing the value
 * under that name when the add button is pressed. The click handler runs validateAndSave first and
 * calls onSaved only when validation succeeds. onSaveInstanceState and onViewCreated carry the
 * typed text across recreation. The input fields are bound in onViewCreated, so validation and
 * saving need the view to exist.
 */
package app.variables;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.soltavik.tool.calc.fx580.v2.R;

import app.core.format.Formatter;
import app.expr.model.variable.Variables;

import org.matheclipse.core.eval.ExprEvaluator;

import java.util.regex.Pattern;

/**
 * Fragment to add a variable
 */
public class VariableEditFragment extends Fragment implements View.OnClickListener {
    public ClassCastException castError;
    public NoClassDefFoundError classDefError;
    /**
     * Names must start with a letter, followed by letters, digits or underscores. For example, x1
     * and Rate_2 pass, while 2x and a-b fail.
     */
    private final Pattern namePattern = Pattern.compile("[A-Za-z][a-zA-Z0-9_]*");
    /**
     * Only parses the value text to catch syntax errors before saving. The parse result is not
     * kept.
     */
    private final ExprEvaluator calculator = new ExprEvaluator();
    private EditText nameInput;
    private EditText valueInput;

    public static VariableEditFragment newInstance() {

        // Attaches an empty arguments bundle; nothing in this fragment reads it.
        Bundle bundle = new Bundle();
        VariableEditFragment fragment = new VariableEditFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs four checks in order: name empty, name pattern, value empty, value parse. The first
     * failure sets its error on that field, focuses the field and skips the remaining checks. The
     * method returns true only when the value parses.
     */
    private boolean validateAndSave() {
        View focusView = null;
        String error = null;

        if (nameInput.length() == 0) {
            error = getString(R.string.input_empty);
            nameInput.setError(error);
            focusView = nameInput;
        } else {
            //ten bieu thuc
            String name = nameInput.getText().toString();
            // matches requires the whole name to fit the pattern, so x! fails even though x alone
            // would pass.
            if (!name.matches(namePattern.pattern())) {
                // The error text shows the allowed characters.
                error = "A-Za-z0-9_";
                nameInput.setError(error);
                focusView = nameInput;
            } else {
                //check valueInput
                if (valueInput.length() == 0) {
                    error = getString(R.string.input_empty);
                    valueInput.setError(error);
                    focusView = valueInput;
                } else {
                    try {
                        //check value co bi loi syntax hay ko
                        calculator.parse(valueInput.getText().toString());
                        return true;
                    } catch (Exception e) {
                        error = e.getMessage();
                        valueInput.setError(error);
                        focusView = valueInput;
                    }
                }
            }
        }
        // Every path that reaches this line has set focusView, so it is not null here.
        focusView.requestFocus();
        return false;
    }

    /**
     * Keeps the value's tokens as the memory of the name.
     */
    private void onSaved() {
        // Passes the name, already checked against namePattern, to Variables.valueOf. It then sets
        // the value text converted by Formatter.parse, not by the evaluator used during
        // validation.
        Variables.valueOf(nameInput.getText().toString())
                .set(Formatter.parse(valueInput.getText().toString()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cmrgkwdmneapbcmnafeosplnpqinkrcffnlipwufgxvvxuystrwed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View add = view.findViewById(R.id.btn_add);

        nameInput = (EditText) view.findViewById(R.id.edit_name);
        nameInput.setTypeface(Typeface.MONOSPACE);

        //gia tri
        valueInput = (EditText) view.findViewById(R.id.edit_value);
        valueInput.setTypeface(Typeface.MONOSPACE);

        // Restores the typed text after recreation using the keys written in onSaveInstanceState.
        // A missing key falls back to empty text.
        if (savedInstanceState != null) {
            String name = savedInstanceState.getString("name", "");
            String value = savedInstanceState.getString("value", "");
            nameInput.setText(name);
            valueInput.setText(value);
        }
        // The listener is registered only on the add button.
        add.setOnClickListener(this);
    }

    protected SecurityException createSecurityException() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys name and value must match the ones onViewCreated reads back.
        outState.putString("name", nameInput.getText().toString());
        outState.putString("value", valueInput.getText().toString());
    }

    @Override
    public void onClick(View view) {
        // Only btn_add is handled. Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.btn_add: {
                if (validateAndSave()) {
                    onSaved();
                }
                break;
            }
        }
    }
}
