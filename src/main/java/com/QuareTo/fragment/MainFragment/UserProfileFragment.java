/*
 * Shows the saved account's profile in editable fields and lets the user replace any of five
 * images through the cropper library's two steps: pick, then crop. Profile fields are then
 * validated and sent to the server. onCreateView binds the fields and loads the saved model
 * through setUpPrfole and FatchProfile, then wires the image buttons in image_click. Each image
 * button sets exactly one of five flags before opening the chooser. onActivityResult passes the
 * picked URI on to the crop screen, asking for read permission first when needed. Imageiess uses
 * the flag to choose which view and which static Varibles bitmap get the crop, then clears it.
 */
package com.QuareTo.fragment.MainFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.Postrequest.User_register;
import com.QuareTo.R;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

public class UserProfileFragment extends Fragment {

    /**
     * Bound in setUpPrfole and bound again to the same ids in image_click, so both methods see the
     * same views.
     */
    ImageView In_Door_image, Out_Door_image, Business_Card_Back_image, Business_Card_Front_image, Profile_Image;
    Button In_Door_image_click, Out_Door_image_click, Business_Card_Back_click, Business_Card_Front_click, Profile_Image_click, getmylocation_click, profileupdate;
    TextInputEditText Name, businessname, phone, Email, Address, Password;
    Gson gson = new Gson();
    RegisterUserModel registerUserModel;
    /**
     * Same object as registerUserModel. It stays null when no saved account model is found, and
     * Updateprofile checks that before it reads user type and city.
     */
    RegisterUserModel songs;
    RelativeLayout mainnnnlayout;
    /**
     * Holds the picked URI only while the read permission request is pending, so
     * onRequestPermissionsResult can start cropping it.
     */
    private Uri mCropImageUri;

    /**
     * Tells which image the next crop result belongs to. Each pick button sets its own flag and
     * clears the other four, so at most one is true. Imageiess clears the handled flag. If a crop
     * is cancelled or permission is denied, the flag stays true until the next button click resets
     * all five.
     */
    Boolean P_able = false;
    Boolean Bf_able = false;
    Boolean BB_able = false;
    Boolean ODdable = false;
    Boolean ID_able = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters. Passing false leaves attaching to the
        // fragment manager.
        View view = inflater.inflate(R.layout.activity_my_profile_settings, container, false);

        // setUpPrfole must run first, because it binds every field that FatchProfile writes into.
        setUpPrfole(view);
        image_click(view);
        return view;
    }


    public void setUpPrfole(View view) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        mainnnnlayout = view.findViewById(R.id.mainnnnlayout);

        profileupdate = view.findViewById(R.id.profileupdate);
        Name = (TextInputEditText) view.findViewById(R.id.editnameName);
        businessname = (TextInputEditText) view.findViewById(R.id.businessname);
        phone = (TextInputEditText) view.findViewById(R.id.phone);
        // Phone and email are shown but locked, yet their shown values still go into the update
        // request.
        phone.setEnabled(false);
        Email = (TextInputEditText) view.findViewById(R.id.Email);
        Email.setEnabled(false);
        Address = (TextInputEditText) view.findViewById(R.id.Address);
        Password = (TextInputEditText) view.findViewById(R.id.Password);
        Profile_Image = view.findViewById(R.id.Profile_Image);
        Business_Card_Front_image = view.findViewById(R.id.Business_Card_Front_image);
        Business_Card_Back_image = view.findViewById(R.id.Business_Card_Back_image);
        Out_Door_image = view.findViewById(R.id.Out_Door_image);
        In_Door_image = view.findViewById(R.id.In_Door_image);


        profileupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Updateprofile();
            }
        });


        // Runs last, after every field and image view is bound, because it fills them.
        FatchProfile();
    }

    public void FatchProfile() {

        // When this returns null, every field stays empty and songs stays null, so Updateprofile
        // refuses to send.
        registerUserModel = Tools.registerUserModel(getActivity());
        if (registerUserModel != null) {
            songs = registerUserModel;
            Name.setText(songs.getName());
            businessname.setText(songs.getBussinessName());
            phone.setText(songs.getPhone());
            Email.setText(songs.getEmail());
            Address.setText(songs.getAddress());
            Password.setText(songs.getRealPassword());

            // Each URL is image_url, then "users/", then the stored file name; a name of "a.jpg"
            // gives image_url + "users/a.jpg". All five views are made visible whether or not a
            // name is stored.
            String pp = WebLink.image_url + "users/" + songs.getImg();
            Picasso.get().load(pp).into(Profile_Image);
            Profile_Image.setVisibility(View.VISIBLE);

            String Bf = WebLink.image_url + "users/" + songs.getBusinessCardFrontImg();
            Picasso.get().load(Bf).into(Business_Card_Front_image);
            Business_Card_Front_image.setVisibility(View.VISIBLE);

            String BB = WebLink.image_url + "users/" + songs.getBusinessCardBackImg();
            Picasso.get().load(BB).into(Business_Card_Back_image);
            Business_Card_Back_image.setVisibility(View.VISIBLE);

            String OD = WebLink.image_url + "users/" + songs.getBusinessOutdoorImg();
            Picasso.get().load(OD).into(Out_Door_image);
            Out_Door_image.setVisibility(View.VISIBLE);

            String ID = WebLink.image_url + "users/" + songs.getBusinessIndoorImg();
            Picasso.get().load(ID).into(In_Door_image);
            In_Door_image.setVisibility(View.VISIBLE);


        }
    }

    public void image_click(View view) {
        Profile_Image = view.findViewById(R.id.Profile_Image);
        Business_Card_Front_image = view.findViewById(R.id.Business_Card_Front_image);
        Business_Card_Back_image = view.findViewById(R.id.Business_Card_Back_image);
        Out_Door_image = view.findViewById(R.id.Out_Door_image);
        In_Door_image = view.findViewById(R.id.In_Door_image);
        Profile_Image_click = view.findViewById(R.id.Profile_Image_click);
        Business_Card_Front_click = view.findViewById(R.id.Business_Card_Front_click);
        Business_Card_Back_click = view.findViewById(R.id.Business_Card_Back_click);
        Out_Door_image_click = view.findViewById(R.id.Out_Door_image_click);
        In_Door_image_click = view.findViewById(R.id.In_Door_image_click);


        // Showing the view first lets the cropped result appear in a visible slot.
        Profile_Image_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Profile_Image.setVisibility(View.VISIBLE);
                P_able = true;
                Bf_able = false;
                BB_able = false;
                ODdable = false;
                ID_able = false;
                // The clicked button is passed along, but onSelectImageClick does not use it.
                onSelectImageClick(view);
            }
        });

        Business_Card_Front_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Business_Card_Front_image.setVisibility(View.VISIBLE);
                Bf_able = true;
                P_able = false;
                BB_able = false;
                ODdable = false;
                ID_able = false;
                onSelectImageClick(view);
            }
        });

        Business_Card_Back_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Business_Card_Back_image.setVisibility(View.VISIBLE);
                BB_able = true;
                P_able = false;
                Bf_able = false;
                ODdable = false;
                ID_able = false;
                onSelectImageClick(view);
            }
        });

        Out_Door_image_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Out_Door_image.setVisibility(View.VISIBLE);
                ODdable = true;
                P_able = false;
                Bf_able = false;
                BB_able = false;
                ID_able = false;
                onSelectImageClick(view);
            }
        });

        In_Door_image_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                In_Door_image.setVisibility(View.VISIBLE);
                ID_able = true;
                P_able = false;
                Bf_able = false;
                BB_able = false;
                ODdable = false;
                onSelectImageClick(view);
            }
        });


    }


    public void onSelectImageClick(View view) {
        // Opens the camera-or-gallery chooser from the host activity, so its result carries
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes arrive here in turn: first the chooser's picked image, then the crop
        // screen's result.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                // Resolves the intent to a single URI, whether it came from the camera or the
                // gallery.
                Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);

                // When reading the URI needs storage permission, the URI is kept and permission is
                // requested with code 0. Cropping then resumes only if that permission is granted.
                if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {
                    mCropImageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    // no permissions required or already grunted, can start crop image activity
                    startCropImageActivity(imageUri);
                }
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before the code check so that the error branch can show its
            // message. A cancelled crop matches neither branch and changes nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Imageiess(result);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getActivity(), "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // code 0 is the read permission asked for in onActivityResult; the kept URI is cropped now
        if (requestCode == 0 && mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The length check guards against an empty grant array, which arrives when the request
            // is interrupted.
            startCropImageActivity(mCropImageUri);
        }
    }

    private void startCropImageActivity(Uri imageUri) {
        // The crop screen shows guidelines and allows pinch gestures. Its result comes back with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(getActivity());
    }

    public void Imageiess(CropImage.ActivityResult result) {
        int image_width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int image_heightt = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Built once and shared by whichever branch runs below.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(10, 0);
        if (P_able) {
            // The crop is shown at once from its URI. The Picasso load then replaces it with a
            // rounded copy resized to 350 by 250 once it finishes loading.
            Profile_Image.setImageURI(result.getUri());
            Picasso.get().load("" + result.getUri()).transform(roundedCornersTransformation).resize(350, 250).into(Profile_Image);
            Profile_Image.setVisibility(View.VISIBLE);
            // Decodes the full cropped image into a static Varibles slot, where code outside this
            // fragment can read it. The slot becomes null if decoding fails.
            Varibles.P_bitmap = converbtimap(result);
            P_able = false;
        }


        if (Bf_able) {

            Business_Card_Front_image.setImageURI(result.getUri());
            Business_Card_Front_image.setDrawingCacheEnabled(true);
            Business_Card_Front_image.buildDrawingCache();
            Business_Card_Front_image.setDrawingCacheEnabled(true);

            Picasso.get().load("" + result.getUri()).transform(roundedCornersTransformation).resize(350, 250).into(Business_Card_Front_image);

            // This cached bitmap is replaced on the next line, so the slot ends up holding the
            // decoded crop, like the other four slots.
            Varibles.Bf_bitmap = Business_Card_Front_image.getDrawingCache();
            Varibles.Bf_bitmap = converbtimap(result);
            Bf_able = false;

        }

        if (BB_able) {
            Business_Card_Back_image.setImageURI(result.getUri());
            Business_Card_Back_image.setDrawingCacheEnabled(true);
            Business_Card_Back_image.buildDrawingCache();
            Business_Card_Back_image.setDrawingCacheEnabled(true);
            Picasso.get().load("" + result.getUri()).transform(roundedCornersTransformation).resize(350, 250).into(Business_Card_Back_image);
            Varibles.BB_bitmap = converbtimap(result);
            BB_able = false;

        }

        if (ODdable) {
            // Here the bitmap is stored before the Picasso load starts. Both read the same result
            // URI, so the order does not change what is stored.
            Out_Door_image.setVisibility(View.VISIBLE);
            Out_Door_image.setImageURI(result.getUri());
            Out_Door_image.setDrawingCacheEnabled(true);
            Out_Door_image.buildDrawingCache();
            Out_Door_image.setDrawingCacheEnabled(true);
            Varibles.OD_bitmap = converbtimap(result);
            Picasso.get().load("" + result.getUri()).transform(roundedCornersTransformation).resize(350, 250).into(Out_Door_image);
            ODdable = false;
        }

        if (ID_able) {
            In_Door_image.setImageURI(result.getUri());
            In_Door_image.setDrawingCacheEnabled(true);
            In_Door_image.buildDrawingCache();
            In_Door_image.setDrawingCacheEnabled(true);
            Varibles.ID_bitmap = converbtimap(result);
            Picasso.get().load("" + result.getUri()).transform(roundedCornersTransformation).resize(350, 250).into(In_Door_image);
            ID_able = false;
        }
    }

    /**
     * Needs the fragment to be attached, since getActivity() supplies the content resolver. An
     * IOException is printed and null is returned, which callers store unchanged.
     */
    public Bitmap converbtimap(CropImage.ActivityResult result) {
        Bitmap activityResult = null;
        try {
            activityResult = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), result.getUri());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return activityResult;
    }

    /**
     * The checks run in order and stop at the first failure, so only one message is shown. Name,
     * business name and address need at least 4 characters and the password at least 6, so "abc"
     * as a name is rejected. Email is not checked: the field is locked, not sent, and accounts made
     * with a phone have none.
     */
    private void Updateprofile() {

        if (songs == null) {
            // without a saved account there is no user type or city to send
            Tools.ShowMessage(getActivity(), "Sign in to update the profile");
        } else if (Name.getText().length() < 4) {
            // Length counts every character, spaces included, so "ab c" passes the four-character
            // check.
            Tools.ShowMessage(getActivity(), "Enter Name  atleast 4 Characters");
        } else if (Password.getText().length() < 6) {
            Tools.ShowMessage(getActivity(), "Password Length Must Be Atleast 6");
        } else if (businessname.getText().length() < 4) {
            Tools.ShowMessage(getActivity(), "Enter Buniness Name Atleast 4 Characters");
        } else if (Address.getText().length() < 4) {
            Tools.ShowMessage(getActivity(), "Enter Address  Atleast 4 Characters");
        } else {

            // The argument order is: name, email, password, saved user type, business name, the
            // literal "profile_image", longitude, latitude, phone, saved city and address. The
            // longitude and latitude are the values currently held in Varibles, and appending ""
            // turns each Editable or number into a String.
            new User_register(mainnnnlayout, getActivity(), Name.getText() + "", Email.getText() + "",
                    Password.getText() + "", songs.getUserType(),
                    businessname.getText().toString(),
                    "profile_image", Varibles.longitude + "", Varibles.latitude + "", phone.getText().toString() + "", songs.getCity(), Address.getText().toString())

                    .Update_Profile();

        }


    }


}
