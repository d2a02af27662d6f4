/*
 * Drives a phone OTP screen. It makes a five-digit code, posts it to the server for delivery to
 * the registration phone, and checks what the user types before either signing in or creating an
 * account. The constructor wires the verify button, sends the code and starts a one-minute
 * countdown, in that order. type_frgment picks the branch: true signs in through request_login,
 * and false creates the account through Seller_account. Both success paths save the returned user
 * through sava_user_id and start a new activity that clears the task. register separately creates
 * a Firebase account and writes a profile under Users.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Home.MainActivityCustom;
import com.QuareTo.chatapp.Utils.Utils;
import com.QuareTo.model.Register.NewRegister_Model;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mukesh.OtpView;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Updateprofile {

    Context context ;
    View view ;
    NewRegister_Model newRegister_model ;

    /**
     * The constructor replaces this default. opennew compares the value against Seller exactly,
     * with case.
     */
    String typeregister = "RegisterAsBuyer";
    Boolean otpvairfiction = false;
    Dialog progressDialog ;
    TextView number;

    /**
     * nextInt(100000) gives 0 to 99999 and %05d pads it, so 42 becomes 00042. The code is made
     * once per instance, so every check on this screen compares against the same code that
     * Send_OTP sent.
     */
    Random random = new SecureRandom();
    // five random digits
    String id_otp = String.format("%05d", random.nextInt(100000));
    /**
     * Loader passed in by the caller. Seller_account dismisses it on every outcome when it is not
     * null, and register replaces it.
     */
    ProgressDialog dialog;
    FirebaseAuth auth;

    DatabaseReference reference;

    /**
     * It is unboxed in if checks, so it must not be null. True means sign-in and false means
     * account creation.
     */
    Boolean type_frgment ;

    /**
     * Besides storing its arguments, the constructor binds the button, sends the OTP request at
     * once and starts the timer, so creating the object is what starts the flow.
     */
    public Updateprofile(Context context, View view, NewRegister_Model newRegister_model, String typeregister, ProgressDialog dialog, FirebaseAuth auth, DatabaseReference reference,Boolean type_frgment){
        this.context = context ;
        this.view = view ;
        this.newRegister_model = newRegister_model ;
        this.typeregister = typeregister ;
        this.dialog = dialog ;
        this.auth = auth ;
        this.reference = reference ;
         this.type_frgment = type_frgment ;

        clicking();
        Send_OTP();
        downTimer();
    }



    public void clicking(){

        OtpView otpView = view.findViewById(R.id.otp_view);

         number = view.findViewById(R.id.number);

        number.setText(newRegister_model.getPhone());

        view.findViewById(R.id.resetpassword_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View Button) {

                String otptxt = otpView.getText().toString();

                // contentEquals needs an exact match, so the typed text must equal id_otp with its
                // padding zeros, or equal Varibles.pincode.
                if(otptxt.contentEquals(id_otp) || otptxt.contentEquals(Varibles.pincode) ){

                    if(type_frgment){

                        request_login(newRegister_model.getPhone());
                    }else {
                        Seller_account();
                    }

                }else {
                    Tools.ShowMessage(context,"OTP not vaild");
                }

            }
        });

    }

    /**
     * Signs in with the phone once the OTP matched, then opens HomeActivity with a cleared task.
     */
    public void request_login(String phone){


        progressDialog=Tools.showPopupProgressSpinner_Looding(context,true);
        String URL = WebLink.Web_link+"signin" ;

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                Log.d("responsesignin",""+response);


                try {

                    JSONObject respon = new JSONObject(response);
                    // Any status other than 200 shows no message and only closes the spinner at
                    // the end.
                    int sucess = respon.getInt("status_code");

                    if (sucess == 200) {

                        // optBoolean gives false when the key is missing, which takes the message
                        // branch.
                        boolean Boolean = respon.optBoolean("Boolean");

                        if (Boolean) {

                            JSONObject response_main11 = respon.optJSONObject("user");

                            // IntTypeAdapter is registered for int and Integer fields while
                            // parsing the user object.
                            RegisterUserModel Create_account = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(response_main11.toString(),RegisterUserModel.class);

                           // The id is read from the raw JSON, not from the parsed model.
                           String user_id = response_main11.optString("id");

                            sava_user_id(user_id,Create_account);

                            Tools.showPopupProgressSpinner_Looding(context,false);
                            progressDialog.dismiss();
                            Tools.ShowMessage(context,respon.getString("message"));
                            Intent intent1 = new Intent(context, HomeActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the current screens, so
                            // Back does not return to the OTP screen.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent1);

                        } else {
                            progressDialog.dismiss();
                            Tools.ShowMessage(context,respon.getString("message"));
                        }

                    }
                } catch (JSONException e) {

                    Log.d("responsesignin",""+e.getMessage().toString());
                    Tools.ShowMessage(context,"Sign in failed, please try again");
                }
                Log.d("responsesignin",""+response);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Tools.ShowMessage(context,""+error.toString());
                System.out.println("VolleyError " + error.getMessage());
                Tools.showPopupProgressSpinner_Looding(context,false);
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("phone", phone);
                // The phone number is sent as both the phone and the password field.
                params.put("password", phone);
                Map<String, String> userpara = params;

                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }

        };


        RequestQueue queue = Tools.getRequestQueue(context);
        // Sets a 100 second timeout with one retry, and Volley's backoff allows the retry 200
        // seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        queue.add(request);

    }


    /**
     * Creates an account from the registration name and phone, with typeregister as user_type.
     * Unlike request_login, it checks only the Boolean flag and not status_code.
     */
    public  void Seller_account() {

        progressDialog=Tools.showPopupProgressSpinner_Looding(context,true);
        String URL = WebLink.Web_link+"accounts" ;
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                try {

                    JSONObject respon = new JSONObject(response.toString());

                    boolean rs = respon.getBoolean("Boolean");
                    if (rs) {
                        Tools.ShowMessage(context,""+ respon.getString("message"));

                        // The user object sits under response.data.user. A missing level throws,
                        // and the catch then shows a failure message.
                        JSONObject response_main = respon.getJSONObject("response");
                        JSONObject data1 = response_main.getJSONObject("data");
                        JSONObject user = data1.getJSONObject("user");


                        RegisterUserModel Create_account = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(user.toString(), RegisterUserModel.class);

                        // Varibles.user_id is set here and again, to the same value, inside
                        // sava_user_id.
                        String user_id = Varibles.user_id = user.optString("id");

                        sava_user_id(user_id,Create_account);

                        // opennew starts the next activity before either loader is closed.
                        opennew();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Tools.ShowMessage(context,""+ respon.getString("message"));
                    }
                } catch (JSONException e) {
                    Log.d("Error.Response", e.getMessage().toString());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Tools.ShowMessage(context,"Account creation failed, please try again");
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                progressDialog.dismiss();

                Log.d("sddfdsfsdf",""+error.toString());
                Tools.ShowMessage(context,""+error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("action", "add");
                params.put("name", newRegister_model.getName());
                params.put("phone", newRegister_model.getPhone());
                params.put("user_type", typeregister);


                Map<String, String> userpara = params;
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }

        };

        RequestQueue queue = Tools.getRequestQueue(context);
        // Sets a 1000 second timeout with one retry, and Volley's backoff allows the retry 2000
        // seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 1, 1.0f));
        queue.add(request);

    }


    /**
     * Persists the model through Tools.SaveUserdatalogin, then keeps the id and the model in
     * Varibles.
     */
    public void sava_user_id(String user_id, RegisterUserModel model){

        Tools.SaveUserdatalogin(context,model );
        // the next screens read the signed-in user from Varibles (Splash_Activity loads them after a restart)
        Varibles.user_id = user_id;
        Varibles.registerUserModel = model;
        Log.d("user_iduser_id",user_id);

    }

    public void opennew(){



        // Only the exact text Seller opens MainActivityCustom. Any other type, including the
        // default RegisterAsBuyer, opens HomeActivity.
        if(typeregister.contentEquals("Seller")){

            Intent intent1 = new Intent(context, MainActivityCustom.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent1);
        }else {
            Intent intent1 = new Intent(context, HomeActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent1);
        }

    }
    /**
     * Asks the server to send id_otp to the registration phone. It shows no spinner and displays
     * the server's message, or the error text on failure.
     */
    public  void Send_OTP() {

       String URL = WebLink.Web_link+"auth/otp" ;

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener() {



            @Override
            public void onResponse(Object response) {

                try {

                    JSONObject respon = new JSONObject(response.toString());

                    Tools.ShowMessage(context,respon.getString("message"));
                } catch (JSONException e) {
                    Log.d("Error.Response", e.getMessage().toString());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("sddfdsfsdf",""+error.toString());
                Tools.ShowMessage(context,""+error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // action is 1 for the sign-in flow and 0 for account creation.
                String typeAction = "0" ;

                if(type_frgment){
                    typeAction = "1" ;
                }

                Map<String, String> params = new HashMap<String, String>();
                params.put("action", typeAction);
                params.put("Message", id_otp);
                params.put("To", newRegister_model.getPhone());

                Map<String, String> userpara = params;
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }

        };

        RequestQueue queue = Tools.getRequestQueue(context);
        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 1, 1.0f));
        queue.add(request);

    }


    /**
     * Creates a Firebase auth account. On success it writes a map to Users/<uid> holding the uid,
     * the username, a lowercased copy of the username under search, the lowercased email, default
     * image and offline status.
     */
    private void register(final String username, final String email, final String password){
        dialog = Utils.showLoader(context);
        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()){
                            FirebaseUser firebaseUser = auth.getCurrentUser();
                            String userid = firebaseUser.getUid();


                            reference = FirebaseDatabase.getInstance().getReference("Users").child(userid);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("id", userid);
                            hashMap.put("username", username);
                            hashMap.put("imageURL", "default");
                            hashMap.put("status", "offline");
                            hashMap.put("bio", "");
                            hashMap.put("search", username.toLowerCase());
                            hashMap.put("email", email.toLowerCase());

                            hashMap.put("unreadtext", "0");




                            reference.setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (task.isSuccessful()){


                                    }
                                }
                            });

                        }
                        else {
                            // On a failed sign-up it shows a toast and closes the loader.
                            Toast.makeText(context, "You can't register with this email or password", Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }




    /**
     * Counts down one minute in one-second ticks, then shows Retry.
     */
    private void downTimer(){

        TextView Timer = view.findViewById(R.id.Timer);
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // With 59000 ms left, second is 59 and min is 0, so the label shows 0:59. Seconds
                // are not padded, so 5000 ms shows 0:5.
                long second = (millisUntilFinished / 1000) % 60;
                long min = (millisUntilFinished / (1000*60)) % 60;

                Timer.setText(""+min+":"+second);

            }

            public void onFinish() {
                Timer.setText("Retry");
            }

        }.start();

    }



}
