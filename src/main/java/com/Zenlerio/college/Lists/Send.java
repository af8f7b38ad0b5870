/*
 * Reuses List_tab to fetch the classes for the user's mobile, then hands Classes_rv the send-all
 * box, the submit button, the progress bar, the picture view, the mobile and an account name. The
 * title and message text is pushed to the adapter on every edit through the TextWatcher, and once
 * more when the adapter is built. A tap on the picture opens the system picker, and the result is
 * shown in that same view.
 */
package com.Zenlerio.college.Lists;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.Zenlerio.college.Adapters.Classes_rv;
import com.Zenlerio.college.Model.Classes;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Sends a notification, with a picture if one is picked, to the checked classes or to all
public class Send extends List_tab<Classes> implements TextWatcher {
    /**
     * Request code that ties onActivityResult back to the picker started from the image tap.
     */
    private static final int PICK_IMAGE = 1;
    private EditText _title, _message;
    private ImageView _add_image;
    private CheckBox _sendAll;
    private Button _submit;
    /**
     * Shadows List_tab's private bar with the same id, so both refer to one view. This reference
     * is the one passed to the adapter.
     */
    private ProgressBar progressBar;
    private Classes_rv mAdaptor;

    public Send() {
        super(Config_URL.GET_DATA, "classes");
    }

    @Override
    protected int layout() {
        return R.layout.send;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base inflates layout(), here R.layout.send, and sets pref, _PhoneNo and the list
        // views before the form views below are found.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        _title = v.findViewById(R.id.send_title);
        _message = v.findViewById(R.id.send_message);
        _add_image = v.findViewById(R.id.add_image);
        _sendAll = v.findViewById(R.id.send_all);
        _submit = v.findViewById(R.id.submit);
        progressBar = v.findViewById(R.id.progressBarpast);
        // Listeners are added before any adapter exists. afterTextChanged does nothing while
        // mAdaptor is null.
        _title.addTextChangedListener(this);
        _message.addTextChangedListener(this);
        _add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The picture is kept only as the view's bitmap. The adapter holds this same
                // ImageView, so it refers to the last picked picture. A missing stream is logged
                // and leaves the view unchanged.
                _add_image.setImageBitmap(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData())));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Classes item(JSONObject row) throws JSONException {
        Classes item = new Classes();
        item.set_Main(row.getString("Main"));
        // Standards is read with getInt, so a value that can't be read as a number ends the class
        // list at that row.
        item.setStandards(row.getInt("Standards"));
        item.setSections(row.getString("Sections"));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<Classes> items) {
        mAdaptor = new Classes_rv(getActivity(), items);
        mAdaptor.setCheckBox(_sendAll);
        mAdaptor.setSubmit(_submit);
        mAdaptor.setProgressBar(progressBar);
        mAdaptor.setMobile(_PhoneNo);
        mAdaptor.setImage(_add_image);
        // The last account's name, as the other screens send it
        Account[] accounts = AccountManager.get(getActivity()).getAccounts();
        mAdaptor.setPhoneIP(accounts.length == 0 ? "" : accounts[accounts.length - 1].name);
        // Copies text typed before the answer arrived, since no later edit may come. The Editable
        // argument is never read, so null is passed.
        afterTextChanged(null);
        return mAdaptor;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mAdaptor != null) {
            mAdaptor.setTitle(_title.getText().toString());
            mAdaptor.setMessage(_message.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
