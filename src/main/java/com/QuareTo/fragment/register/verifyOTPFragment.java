/*
 * Runs the OTP step of registration. It restores the login flag, the registration model and the
 * role from the arguments, then builds the view and hands it to Updateprofile, along with those
 * values and a FirebaseAuth instance. A 180-second CountDownTimer shows the remaining time as
 * mm:ss in the counter view. When it ends, it hides the counter and shows the resend row. The
 * timer is held in a field so reverseTimer can cancel a running one and onDestroyView can stop it
 * before the views it updates are gone.
 */
package com.QuareTo.fragment.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.NetworkRequest.Postrequest.Updateprofile;
import com.QuareTo.R;
import com.QuareTo.model.Register.NewRegister_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.GsonBuilder;
import com.mukesh.OtpView;

public class verifyOTPFragment extends Fragment{
    RelativeLayout registeras;
    DatabaseReference reference;
    ProgressDialog dialog;
    FirebaseAuth auth;
    View infinview;
    TextView counter,Timer;
    NewRegister_Model newRegister_model;
    String typeregister="RegisterAsBuyer";
    /**
     * Stays null when the fragment is created without arguments, and is passed to Updateprofile as
     * it is.
     */
    Boolean type_frgment;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            type_frgment=bundle.getBoolean("login",false);
            // "empty" marks a missing key; in that case newRegister_model stays null.
            String str=bundle.getString("NewRegister_Model","empty");
            typeregister=bundle.getString("typeregister","Buyer");
            if(!str.contentEquals("empty")){
                newRegister_model=new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                        .fromJson(str.toString(), NewRegister_Model.class);
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.verify_otp, container, false);
        infinview=inflate;
        OtpView otpView=(OtpView)inflate.findViewById(R.id.inputnumber);
        auth= FirebaseAuth.getInstance();
        // The instance is not stored, and the field values it receives are read at this point, so
        // they must be set before onCreateView runs.
        new Updateprofile(getContext(),infinview,newRegister_model,typeregister,
                dialog,auth,reference,type_frgment);
        // 180 seconds gives three minutes of countdown before the resend option appears.
        reverseTimer(180,(TextView)inflate.findViewById(R.id.counter),inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if(countDownTimer!=null){
            // Cancelling stops further onTick and onFinish calls on the destroyed views; clearing
            // the field keeps a later reverseTimer from cancelling it again.
            countDownTimer.cancel();
            countDownTimer=null;
        }
        super.onDestroyView();
    }

    public void reverseTimer(int Seconds,TextView tv,View mainview){
         LinearLayout resendotp = (LinearLayout)mainview.findViewById(R.id.resendotp);
        // one extra second so the first tick shows the full time
        if(countDownTimer!=null){
            // Only one timer runs at a time; a restart cancels the old one first.
            countDownTimer.cancel();
        }
        countDownTimer=new CountDownTimer(Seconds* 1000+1000, 1000) {


            public void onTick(long millisUntilFinished) {
                // Whole seconds are taken first and then split. For example, 125400 ms gives 125
                // s, which is 2 minutes and 5 seconds, shown as "02:05".
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                tv.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            public void onFinish() {
                // The counter is hidden here, and reverseTimer does not make it visible again.
                resendotp.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
            }
        }.start();
    }
    public static void loadFragment(Fragment fragment,Context context) {
        // create a FragmentManager
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_containerr, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit(); // save the changes
    }

}
