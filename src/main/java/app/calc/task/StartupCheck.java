/*
 * Startup self-test run as an AsyncTask. On a worker thread it waits half a second, defines
 * entries in the shared Evaluator instance, then evaluates Cos(20) in degrees and reports whether
 * the answer matches. The boolean reaches the UI thread through onPostExecute, where a failure is
 * logged as a wrong_angle_unit Firebase Analytics event.
 */
package app.calc.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import app.engine.format.Formatter;
import app.engine.functions.Evaluator;
import eval.config.AngleUnit;
import eval.config.EvaluateConfig;
import app.data.model.ExpressionList;
import com.soltavik.common.debug.DebugLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import org.f.c.f.ac;

/**
 * The run some math on start up
 */

public class StartupCheck extends AsyncTask<Void, Void, Boolean> {
    private static final long DELAY_MS = 500;
    private final boolean extended;
    /**
     * Held weakly so a pending check does not keep the Context reachable; if it has been
     * collected, the analytics event is skipped.
     */
    private final WeakReference<Context> contextRef;
    protected CloneNotSupportedException error ;
    public Class type ;
    public Double threshold ;

    public StartupCheck(boolean checkExtended, Context context) {
        extended = checkExtended;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return check(voids);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        handleResult(success);
    }

    protected IllegalArgumentException illegalArgument ( ) {
    return null ; }

    protected void handleResult ( Boolean success ) {
        super.onPostExecute ( success );
        if ( ! success ) { Context context = contextRef.get ( );
            if ( context != null ) { FirebaseAnalytics . getInstance ( context ).logEvent ( "wrong_angle_unit" , new Bundle ( ) ); }
        } if ( DebugLog.enabled ) {
            DebugLog.log ( (Object) "StartSystem complete" );
        }
    }

    protected RuntimeException runtimeError ( ) {
    return null ; }

    /**
     * Runs the startup evaluations and checks that Cos(20) in degrees gives the expected value.
     */
    protected Boolean check(Void... voids) {
        try {
            // An interrupted sleep is only printed; the check still goes ahead.
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Evaluator evaluator = Evaluator.getInstance();
        try {
            // Each definition has its own try, so a failure is printed and the later steps,
            // including the Cos test, still run. The second definition is added only when the task
            // was constructed with checkExtended true.
            evaluator.define(ac.aP(ac.b(1L),
                    ac.aW(ac.du, ac.bv(ac.kg, ac.fW))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extended) {
            try {
                evaluator.define(ac.ai(ac.pG, ac.pG));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // check is works fine?
        try {
            ExpressionList pred = Formatter.parse("Cos(20)");
            EvaluateConfig config = EvaluateConfig.create();
            config.setAngleUnit(AngleUnit.DEGREE);
            String ans = Evaluator.evaluate(pred, config).getValue().toString();
            // cos 20° is about 0.9397, so an answer starting with [0.93969 shows the degree
            // setting took effect. Read as radians, cos 20 is about 0.408 and fails the prefix
            // test. Any exception during parse or evaluation also yields false.
            if (!ans.startsWith("[0.93969")) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public NoSuchMethodException angleError ( ) {
    return null ; }
}
