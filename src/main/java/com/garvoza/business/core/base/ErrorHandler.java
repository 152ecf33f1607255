/*
 * Shows a RestError to the user through the context it was built with, but only when that context
 * is an Activity that is neither finishing nor restricted. Error type 500 posts a logout event on
 * the EventBus, and only while a user is logged in. Type 501 opens a modal dialog. Every other
 * type shows a short toast with the error message.
 */
package com.garvoza.business.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.garvoza.business.core.event.LoginOrOutEvent;
import com.garvoza.network.model.RestError;

import org.greenrobot.eventbus.EventBus;

import user.session.UserSession;

public class ErrorHandler {

    private Context context;

    public ErrorHandler(Context context){
        this.context = context;
    }

    public void handleError(RestError error){
        // Despite its name, isContextAlive returns true for a missing or dead host, so the
        // negation lets only a live activity through.
        if(!isContextAlive()){
            String errormsg = error.getMsg();
            switch (error.getErrorType()){
                case 500:
                    postLogoutEvent(context, errormsg);
                    break;
                case 501:
                    showErrorDialog(context, errormsg);
                    break;
                default:
                    Toast toast = Toast.makeText(context, errormsg, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    break;
            }
        }
    }

    // true when there is no live activity to report the error to
    private boolean isContextAlive(){
        boolean dead = context == null;
        if(!dead) {
            Activity host = context instanceof Activity ? (Activity) context : null;
            dead = host == null || host.isFinishing() || host.isRestricted();
        }
        return dead;
    }

    private void postLogoutEvent(Context context, String reason) {
        if(UserSession.getInstance().isLoggedIn()){
            // The event is built with code 3 and the server's message as the reason; nothing is
            // posted when no user is logged in.
            EventBus.getDefault().post(new LoginOrOutEvent(3, reason));
        }
    }

    private void showErrorDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        // Not cancelable, so the dialog can only be closed with one of its two buttons, which both
        // dismiss it.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int arg1) {
                VdsAgent.onClick(this, dialog, arg1);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

}
