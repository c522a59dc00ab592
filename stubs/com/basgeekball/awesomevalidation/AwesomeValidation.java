package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for the validation library: fields registered with a regex; validate() checks every
 * one, sets the error text on each whose whole text does not match, and is true only if all do.
 */
public class AwesomeValidation {
    public final ValidationStyle style;
    public final List<Object[]> fields = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
        this.style = style;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errorMessageId) {
        fields.add(new Object[]{activity.findViewById(viewId), Pattern.compile(regex), activity.getString(errorMessageId)});
    }

    public boolean validate() {
        boolean valid = true;
        for (Object[] field : fields) {
            EditText editText = (EditText) field[0];
            if (((Pattern) field[1]).matcher(editText.getText()).matches()) {
                editText.setError(null);
            } else {
                editText.setError((String) field[2]);
                valid = false;
            }
        }
        return valid;
    }
}
