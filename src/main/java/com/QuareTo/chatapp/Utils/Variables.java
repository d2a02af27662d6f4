/*
 * Holds one app-wide static RegisterUserModel, created empty when the class loads, that any code
 * can read or replace.
 */
package com.QuareTo.chatapp.Utils;

import com.QuareTo.chatapp.Model.RegisterUserModel;

public class Variables {

    public static RegisterUserModel registerUserModel = new RegisterUserModel();

}
