/*
 * Lets the user edit the profile of the saved account. It fills the name, business name, phone,
 * email, address and password fields from that account and loads five pictures with Picasso:
 * profile, business card front and back, outdoor and indoor. Each picture button sets one
 * selection flag and opens the CropImage picker. After cropping, Imageiess puts the result into
 * the flagged view and stores its bitmap in a static Varibles field. A map fragment, attached
 * after location permissions are requested, marks the coordinates held in Varibles, and the update
 * button checks field lengths before handing the values to User_register.Update_Profile.
 */
package com.QuareTo.activity.UserProfile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.Postrequest.User_register;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.helper.GPSTracker;
import com.QuareTo.helper.LocationTrack;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.QuareTo.utils.Tools;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Implements OnMapReadyCallback so load_location_permission can pass the context field, which is
 * this activity, to getMapAsync.
 */
public class MyProfileSettings extends MenuDrawerAdmin implements OnMapReadyCallback {
    TextInputEditText Name, phone, Email, Address, Password, businessname;
    Button Profile_Image_click, Business_Card_Front_click, Business_Card_Back_click, Out_Door_image_click, In_Door_image_click, profileupdate;
    LinearLayout venderlayout;
    ImageView backicon, Profile_Image, Business_Card_Front_image, Business_Card_Back_image, Out_Door_image, In_Door_image;
    Gson gson = new Gson();
    RecyclerView newrecyclercat;
    RelativeLayout relativeLayounewww;
    /**
     * songs and registerUserModel hold the same account object once FatchProfile finds one;
     * Updateprofile reads user type and city from songs and refuses to send while it is null.
     */
    RegisterUserModel songs;

    /**
     * Zoom level used by onMapReady: 10 for the map shown on create, raised to 16 once the
     * location button is pressed, so every later map load zooms in closer.
     */
    int mape_zooming = 10;
    /**
     * Selection flags naming which picture the next crop result belongs to; each picture button
     * sets its own flag and clears the other four, and Imageiess clears a flag once it has used
     * it.
     */
    Boolean P_able = false, Bf_able = false, BB_able = false, ODdable = false, ID_able = false;
    RegisterUserModel registerUserModel;
    Context context = this;
    Button getmylocation_click;
    Boolean check_user = false;
    List<Address> addresses;
    boolean isAdded = false;
    LocationTrack locationTrack;
    MaterialAutoCompleteTextView Usercity, Usertype;
    SupportMapFragment mapFragment;
    RelativeLayout mainnnnlayout;
    View inflated;
    private GoogleMap mMap;
    /**
     * Picked image held while READ_EXTERNAL_STORAGE is requested, so the crop can start from
     * onRequestPermissionsResult under request code 0.
     */
    private Uri mCropImageUri;

    /**
     * Rebuilt on each load_location_permission call with only the permissions not yet granted;
     * onRequestPermissionsResult checks these again to fill permissionsRejected.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Request code shared by the first location request and its retry from the rationale dialog;
     * the storage request uses 0 instead.
     */
    private final static int ALL_PERMISSIONS_RESULT = 101;
    private long pressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        searcher.setVisibility(View.VISIBLE);
        // The drawer layout from MenuDrawerAdmin provides the stub; setting its layout before
        // inflate places this screen inside it, and setUpPrfole and image_click look up their
        // views in the returned view, so inflation must come first.
        ViewStub stub = findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.activity_my_profile_settings);
        inflated = stub.inflate();
        setUpPrfole(inflated);
        image_click(inflated);

    }

    public void setUpPrfole(View inflated) {
        mainnnnlayout = inflated.findViewById(R.id.mainnnnlayout);
        profileupdate = inflated.findViewById(R.id.profileupdate);
        Name = inflated.findViewById(R.id.editnameName);
        businessname = inflated.findViewById(R.id.businessname);
        phone = inflated.findViewById(R.id.phone);
        // Phone and email are shown but cannot be edited; Updateprofile still sends their text
        // exactly as loaded.
        phone.setEnabled(false);
        Email = inflated.findViewById(R.id.Email);
        Email.setEnabled(false);
        Address = inflated.findViewById(R.id.Address);
        Password = inflated.findViewById(R.id.Password);
        Profile_Image = inflated.findViewById(R.id.Profile_Image);

        Business_Card_Front_image = inflated.findViewById(R.id.Business_Card_Front_image);
        Business_Card_Back_image = inflated.findViewById(R.id.Business_Card_Back_image);
        Out_Door_image = inflated.findViewById(R.id.Out_Door_image);
        In_Door_image = inflated.findViewById(R.id.In_Door_image);


        profileupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Updateprofile();
            }
        });

        // Permissions are requested before the saved account is read, but the map is only attached
        // after this method returns, because load_location_permission posts that step to the main
        // queue.
        load_location_permission();
        FatchProfile();


        // Looked up on the activity rather than on inflated; it still resolves because the
        // inflated layout is already part of the window.
        getmylocation_click = findViewById(R.id.getmylocation_click);
        getmylocation_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raising the zoom before reloading makes the next onMapReady centre the camera at
                // zoom 16 instead of 10, on the same Varibles coordinates.
                mape_zooming = 16;
                load_location_permission();
            }
        });

    }


    public void load_location_permission() {
        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(ACCESS_COARSE_LOCATION);
        // asks for the location that GPSTracker reads in onMapReady; onRequestPermissionsResult shows the map again
        permissionsToRequest = new ArrayList<>();
        for (String perm : permissions) if (!hasPermission(perm)) permissionsToRequest.add(perm);
        // Nothing is requested when both are granted, or below Android 6 where hasPermission
        // answers true; the answer arrives in onRequestPermissionsResult under
        // ALL_PERMISSIONS_RESULT.
        if (permissionsToRequest.size() > 0) ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), ALL_PERMISSIONS_RESULT);

        // A zero delay still defers the map lookup until the current call stack finishes, so it
        // runs after onCreate or the permission callback returns; getMapAsync then calls
        // onMapReady on this activity.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapprofileupdate);
                mapFragment.getMapAsync((OnMapReadyCallback) context);
            }
        }, 0);
    }

    /**
     * Reads the saved account through Tools.registerUserModel; when there is none, the fields stay
     * empty and songs stays null, which blocks Updateprofile.
     */
    public void FatchProfile() {
        registerUserModel = Tools.registerUserModel(context);
        if (registerUserModel != null) {
            songs = registerUserModel;
            Name.setText(songs.getName());
            businessname.setText(songs.getBussinessName());
            phone.setText(songs.getPhone());
            Email.setText(songs.getEmail());
            Address.setText(songs.getAddress());
            Password.setText(songs.getRealPassword());

            // the account keeps file names under the users folder, as UserProfileFragment shows them
            String url = WebLink.USER_IMAGE_URL + songs.getImg();
            // Each picture URL is the base address plus the file name stored on the account; the
            // view is made visible at once, while Picasso is still loading.
            Picasso.get()
                    .load(url)
                    .into(Profile_Image);
            Profile_Image.setVisibility(View.VISIBLE);

            String url1 = WebLink.USER_IMAGE_URL + songs.getBusinessCardFrontImg();
            Picasso.get()
                    .load(url1)
                    .into(Business_Card_Front_image);
            Business_Card_Front_image.setVisibility(View.VISIBLE);

            String url2 = WebLink.USER_IMAGE_URL + songs.getBusinessCardBackImg();
            Picasso.get()
                    .load(url2)
                    .into(Business_Card_Back_image);
            Business_Card_Back_image.setVisibility(View.VISIBLE);

            String url3 = WebLink.USER_IMAGE_URL + songs.getBusinessOutdoorImg();
            Picasso.get()
                    .load(url3)
                    .into(Out_Door_image);
            Out_Door_image.setVisibility(View.VISIBLE);

            String url4 = WebLink.USER_IMAGE_URL + songs.getBusinessIndoorImg();
            Picasso.get()
                    .load(url4)
                    .into(In_Door_image);
            In_Door_image.setVisibility(View.VISIBLE);


        }
    }


    public void image_click(View inflated) {
        // Finds the same five image views by the same IDs used in setUpPrfole, so both methods
        // work on the same views.
        Profile_Image = inflated.findViewById(R.id.Profile_Image);
        Business_Card_Front_image = inflated.findViewById(R.id.Business_Card_Front_image);
        Business_Card_Back_image = inflated.findViewById(R.id.Business_Card_Back_image);
        Out_Door_image = inflated.findViewById(R.id.Out_Door_image);
        In_Door_image = inflated.findViewById(R.id.In_Door_image);

        Profile_Image_click = inflated.findViewById(R.id.Profile_Image_click);
        Business_Card_Front_click = inflated.findViewById(R.id.Business_Card_Front_click);
        Business_Card_Back_click = inflated.findViewById(R.id.Business_Card_Back_click);
        Out_Door_image_click = inflated.findViewById(R.id.Out_Door_image_click);
        In_Door_image_click = inflated.findViewById(R.id.In_Door_image_click);


        Profile_Image_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Profile_Image.setVisibility(View.VISIBLE);
                P_able = true;
                Bf_able = false;
                BB_able = false;
                ODdable = false;
                ID_able = false;
                onSelectImageClick(v);
            }
        });


        Business_Card_Front_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Business_Card_Front_image.setVisibility(View.VISIBLE);
                Bf_able = true;
                P_able = false;
                // The picker runs as a separate activity whose result arrives later, so the flags
                // cleared after this call are already false when Imageiess reads them.
                onSelectImageClick(v);
                BB_able = false;
                ODdable = false;
                ID_able = false;
            }
        });

        Business_Card_Back_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Business_Card_Back_image.setVisibility(View.VISIBLE);
                BB_able = true;
                P_able = false;
                onSelectImageClick(v);
                Bf_able = false;
                ODdable = false;
                ID_able = false;
            }
        });


        Out_Door_image_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Out_Door_image.setVisibility(View.VISIBLE);
                ODdable = true;
                P_able = false;
                onSelectImageClick(v);
                Bf_able = false;
                BB_able = false;
                ID_able = false;
            }
        });


        In_Door_image_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                In_Door_image.setVisibility(View.VISIBLE);
                ID_able = true;
                P_able = false;
                onSelectImageClick(v);
                Bf_able = false;
                BB_able = false;
                ODdable = false;
            }
        });

    }


    public void onSelectImageClick(View view) {
        // Opens the library's image chooser; the chosen image comes back in onActivityResult under
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // When reading the picked URI needs a storage permission not yet granted, the URI is
            // parked in mCropImageUri and the crop waits for the permission result under request
            // code 0.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri);
            }
        }
        // Receives the crop started in startCropImageActivity; a cancelled crop matches neither
        // result check, so nothing changes and the selection flag stays set for the next crop.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Imageiess(result);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }


    private void startCropImageActivity(Uri imageUri) {
        // Guidelines are shown and multi-touch resizing is allowed; start(this) returns the crop
        // to this activity's onActivityResult.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Only the branch whose flag is set does anything, and a button leaves exactly one flag true,
     * so one view and one Varibles bitmap change per crop; with every flag false the result is
     * dropped.
     */
    public void Imageiess(CropImage.ActivityResult result) {
        int width_1 = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height_1 = Resources.getSystem().getDisplayMetrics().heightPixels;

        RoundedCornersTransformation radiousPixel = new RoundedCornersTransformation(10, 0);

        if (P_able) {
            Picasso.get()
                    .load(result.getUri())
                    .into(Profile_Image);
            // The static Varibles bitmaps outlive this screen; each is decoded from the cropped
            // file and is null when converbtimap fails.
            Varibles.P_bitmap = converbtimap(result);
            P_able = false;

        }
        if (Bf_able) {
            Business_Card_Front_image.setImageURI(result.getUri());
            Business_Card_Front_image.setDrawingCacheEnabled(true);
            Business_Card_Front_image.buildDrawingCache();
            Business_Card_Front_image.setDrawingCacheEnabled(true);

            Picasso.get()
                    .load(result.getUri())
                    .into(Business_Card_Front_image);

            // The drawing-cache bitmap is replaced on the next line by one read from the cropped
            // file, so the file copy is what stays in Varibles.
            Varibles.Bf_bitmap = Business_Card_Front_image.getDrawingCache();
            Varibles.Bf_bitmap = converbtimap(result);

            Bf_able = false;

        }
        if (BB_able) {
            Business_Card_Back_image.setImageURI(result.getUri());
            Business_Card_Back_image.setDrawingCacheEnabled(true);
            Business_Card_Back_image.buildDrawingCache();
            Business_Card_Back_image.setDrawingCacheEnabled(true);

            Picasso.get()
                    .load(result.getUri())
                    .into(Business_Card_Back_image);
            Varibles.BB_bitmap = converbtimap(result);
            BB_able = false;
        }
        if (ODdable) {
            Out_Door_image.setVisibility(View.VISIBLE);
            Out_Door_image.setImageURI(result.getUri());
            Out_Door_image.setDrawingCacheEnabled(true);
            Out_Door_image.buildDrawingCache();
            Out_Door_image.setDrawingCacheEnabled(true);
            Varibles.OD_bitmap = converbtimap(result);
            Picasso.get()
                    .load(result.getUri())
                    .into(Out_Door_image);

            ODdable = false;
        }
        if (ID_able) {
            In_Door_image.setImageURI(result.getUri());
            In_Door_image.setDrawingCacheEnabled(true);
            In_Door_image.buildDrawingCache();
            In_Door_image.setDrawingCacheEnabled(true);
            Varibles.ID_bitmap = converbtimap(result);
            Picasso.get()
                    .load(result.getUri())
                    .into(In_Door_image);
            ID_able = false;

        }
    }


    /**
     * Decodes the cropped file at full size through the content resolver; on IOException the trace
     * is printed and null is returned.
     */
    public Bitmap converbtimap(CropImage.ActivityResult result) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    // Email is not checked: the field is locked, not sent, and accounts made with a phone have none.
    private void Updateprofile() {
        // Checks run in order and only the first failure is shown: a name of 3 characters stops at
        // the name message even if the password is also short; lengths count the raw text, spaces
        // included.
        if (songs == null) {
            // without a saved account there is no user type or city to send
            Tools.ShowMessage(getApplicationContext(), "Sign in to update the profile");
        } else if (Name.getText().length() < 4) {
            Tools.ShowMessage(getApplicationContext(), "Enter Minimum 4 Characters for Name");
        } else if (Password.getText().length() < 6) {
            Tools.ShowMessage(getApplicationContext(), "Password Length Must Be Minimum 6 Characters");
        } else if (businessname.getText().length() < 4) {
            Tools.ShowMessage(getApplicationContext(), "Enter Minimum 4 Characters for Business Name");
        } else if (Address.getText().length() < 4) {
            Tools.ShowMessage(getApplicationContext(), "Enter Minimum 4 Characters for Address");
        } else {
            // Only text values and the literal "profile_image" are passed, and the picked pictures
            // stay in the static Varibles fields; coordinates are the current Varibles values,
            // longitude before latitude, and user type and city come from the saved account.
            new User_register(mainnnnlayout, getApplicationContext(), Name.getText() + "", Email.getText() + "",
                    Password.getText() + "", songs.getUserType(), businessname.getText().toString(), "profile_image",
                    Varibles.longitude + "", Varibles.latitude + "", phone.getText().toString(), songs.getCity(), Address.getText().toString()).Update_Profile();
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        GPSTracker gpsTracker = new GPSTracker(context);
        boolean canGetLocation = gpsTracker.canGetLocation();
        mMap = googleMap;
        // Marker and camera use the coordinates held in Varibles at zoom mape_zooming, so the
        // first load shows zoom 10 and loads after the location button show 16.
        LatLng sydney = new LatLng(Varibles.latitude, Varibles.longitude);

        mMap.addMarker(new MarkerOptions().position(sydney).title("Marker"));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, mape_zooming));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Resumes the crop held back in onActivityResult; a denial leaves mCropImageUri
                // set but starts nothing.
                if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(mCropImageUri);
                }
                break;
            case ALL_PERMISSIONS_RESULT:
                // Rejections are rebuilt from what is still missing when checked again, not from
                // grantResults.
                permissionsRejected.clear();
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                // When some remain denied and the system still allows a rationale, a dialog offers
                // to ask again for all rejected ones; without a rationale nothing further happens
                // here.
                if (permissionsRejected.size() > 0) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            return;
                        }
                    }

                } else {
                    // With everything granted, the next check requests nothing, and the map is
                    // looked up and loaded again, which calls onMapReady once more.
                    load_location_permission();
                }

                break;
        }


    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only closes the dialog and leaves the permissions denied.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    private boolean hasPermission(String permission) {
        // canMakeSmores and the inner check both require Android 6 or newer; older versions grant
        // permissions at install, so the answer there is true.
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }


    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }
}
