package com.QuareTo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A plain pocket calculator opened from the home screen's calculator tile: digits, the four
 * operations worked left to right as they are pressed, equals and clear.
 */
public class Calculator_Activity extends AppCompatActivity {

    TextView result;
    // The value waiting for the next operation, the pending operator ("" when none), and whether
    // the next digit starts a new number.
    BigDecimal held = BigDecimal.ZERO;
    String operator = "";
    boolean newNumber = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        result = findViewById(R.id.result);
        int[] digits = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_dot};
        for (int id : digits) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    digit(((Button) v).getText().toString());
                }
            });
        }
        int[] operators = {R.id.btn_add, R.id.btn_sub, R.id.btn_mul, R.id.btn_div, R.id.btn_equal};
        for (int id : operators) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operate(((Button) v).getText().toString());
                }
            });
        }
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                held = BigDecimal.ZERO;
                operator = "";
                newNumber = true;
                result.setText("0");
            }
        });
    }

    public void digit(String d) {
        String shown = newNumber ? "0" : result.getText().toString();
        if (d.equals(".")) {
            if (!shown.contains(".")) shown = shown + ".";
        } else {
            shown = shown.equals("0") ? d : shown + d;
        }
        result.setText(shown);
        newNumber = false;
    }

    /** Works out the pending operation with the number shown, shows the result and keeps op for the next number. */
    public void operate(String op) {
        // Two operators in a row only change the pending one; after "=" held already is the result.
        if (!newNumber) {
            BigDecimal shown = new BigDecimal(result.getText().toString());
            if (operator.isEmpty()) {
                held = shown;
            } else {
                if (operator.equals("\u00f7") && shown.signum() == 0) {
                    result.setText("Error");
                    held = BigDecimal.ZERO;
                    operator = "";
                    newNumber = true;
                    return;
                }
                held = apply(held, operator, shown);
            }
            result.setText(held.stripTrailingZeros().toPlainString());
        }
        operator = op.equals("=") ? "" : op;
        newNumber = true;
    }

    BigDecimal apply(BigDecimal a, String op, BigDecimal b) {
        switch (op) {
            case "+":
                return a.add(b);
            case "\u2212":
                return a.subtract(b);
            case "\u00d7":
                return a.multiply(b);
            default:
                return a.divide(b, MathContext.DECIMAL64);
        }
    }
}
