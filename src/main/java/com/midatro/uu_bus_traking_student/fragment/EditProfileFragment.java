/*
 * Drives the profile-editing screen. onCreateView checks that every required child view exists,
 * wraps them in EditProfileBinding, and captures the host activity, Firestore, auth and a
 * CompositeHolder built from the host. onStart shows either the freshly picked image or the stored
 * one, fills the fields from SharedAppState.cachedConfig and wires the click listeners.
 * onActivityResult re-encodes a picked image as a JPEG of about 100 KB or less in the cache,
 * publishes its Uri in SharedAppState.pendingUri and the helper, then starts an upload keyed by
 * the user's uid. onCreateView must run first, because every other method reads binding, host and
 * imageHelper.
 */
package com.midatro.uu_bus_traking_student.fragment;

import androidx.fragment.app.Fragment;

import app.callbacks.TaskCallback;

import app.compat.TaskRunner;

import app.concurrent.TaskExecutors;

import app.databinding.EditProfileBinding;

import app.fragment.handlers.EditProfileClickListener;

import app.handlers.SharedAppState;

import app.messaging.ResultHandler;

import app.support.CompositeHolder;

import app.text.Strings;

import app.ui.ActivityHelper;

import app.view.ViewFinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.e_2;
import com.google.firebase.storage.k_2;
import com.google.firebase.storage.q_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EditProfileFragment extends Fragment {
   /**
    * Set only in onCreateView; the listeners, setLoading and setDefaultValues all dereference it.
    */
   public EditProfileBinding binding;
   public FirebaseFirestore db;
   /**
    * Host activity cast to NavHostScreen; the fragment must be attached to that activity type, or
    * the cast throws.
    */
   public NavHostScreen host;
   /**
    * Built from the host and its binding; onActivityResult reads its third (Activity), fourth
    * (FirebaseAuth) and fifth fields and writes its second.
    */
   public CompositeHolder imageHelper;
   public FirebaseAuth auth;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View inflate = inflater.inflate(2131492921, viewGroup, false);
      // Each required child view is looked up in turn; id keeps the one that is missing.
      int id = 2131296313;
      RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChild(inflate, 2131296313);
      if (relativeLayout == null) {
         id = 2131296313;
      } else {
         id = 2131296351;
         LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChild(inflate, 2131296351);
         if (lottieAnimationView == null) {
            id = 2131296351;
         } else {
            id = 2131296364;
            ImageView imageView = (ImageView) ViewFinder.findChild(inflate, 2131296364);
            if (imageView == null) {
               id = 2131296364;
            } else {
               id = 2131296384;
               ImageButton imageButton = (ImageButton) ViewFinder.findChild(inflate, 2131296384);
               if (imageButton == null) {
                  id = 2131296384;
               } else {
                  id = 2131296480;
                  TextView textView = (TextView) ViewFinder.findChild(inflate, 2131296480);
                  if (textView == null) {
                     id = 2131296480;
                  } else {
                     id = 2131296641;
                     TextView textView2 = (TextView) ViewFinder.findChild(inflate, 2131296641);
                     if (textView2 == null) {
                        id = 2131296641;
                     } else {
                        id = 2131296716;
                        ImageView imageView2 = (ImageView) ViewFinder.findChild(inflate, 2131296716);
                        if (imageView2 == null) {
                           id = 2131296716;
                        } else {
                           id = 2131296717;
                           RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChild(inflate, 2131296717);
                           if (relativeLayout2 == null) {
                              id = 2131296717;
                           } else {
                              id = 2131296884;
                              TextView textView3 = (TextView) ViewFinder.findChild(inflate, 2131296884);
                              if (textView3 == null) {
                                 id = 2131296884;
                              } else {
                                 id = 2131296893;
                                 TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChild(inflate, 2131296893);
                                 if (textInputEditText == null) {
                                    id = 2131296893;
                                 } else {
                                    id = 2131296894;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChild(inflate, 2131296894);
                                    if (textInputEditText2 == null) {
                                       id = 2131296894;
                                    } else {
                                       id = 2131296896;
                                       ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChild(inflate, 2131296896);
                                       if (shapeableImageView == null) {
                                          id = 2131296896;
                                       } else {
                                          // The inflated root must be a RelativeLayout, and the
                                          // views are passed by position, so reordering these
                                          // arguments would mislabel the binding's fields.
                                          this.binding = new EditProfileBinding((RelativeLayout) inflate, imageView, imageButton, textView, textView2, imageView2, relativeLayout2, textInputEditText, textInputEditText2, shapeableImageView);
                                          this.host = (NavHostScreen) getActivity();
                                          this.db = FirebaseFirestore.getInstance();
                                          this.auth = FirebaseAuth.getInstance();
                                          // Comes after host is set, because the holder is built
                                          // from the host and its binding.
                                          this.imageHelper = new CompositeHolder(this.host, this.host.binding);
                                          return (RelativeLayout) this.binding.root;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; id then holds that view's ID, which
      // getResourceName turns into a readable name for the message.
      String resourceName = inflate.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
      Uri uri;
      // Acts only for request code 1 with RESULT_OK (-1) and returned data; other results leave
      // pendingUri untouched.
      if (requestCode == 1 && resultCode == -1 && intent != null) {
         Uri data = intent.getData();
         if (data != null) {
            // The raw picked Uri is stored first, then replaced below by the compressed file's
            // Uri, or by null on failure.
            SharedAppState.pendingUri = data;
            CompositeHolder helper = this.imageHelper;
            if (requestCode == 1 && resultCode == -1 && intent.getData() != null) {
               Uri selectedUri = intent.getData();
               // helper.third is the Activity used for the content resolver, the cache dir and the
               // toast.
               Context context = (Activity) helper.third;
               try {
                  Bitmap decodeStream;
                  // try-with-resources closes the stream even when decoding throws.
                  try (InputStream inputStream = context.getContentResolver().openInputStream(selectedUri)) {
                     decodeStream = BitmapFactory.decodeStream(inputStream);
                  }
                  // decodeStream returns null for content it cannot decode; turning that into an
                  // IOException sends it to the same toast path as a read error.
                  if (decodeStream == null) {
                     throw new IOException("The picked file is not an image");
                  }
                  ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                  // The first encode is at full quality, so a result already at 100 KB or less
                  // keeps quality 100.
                  decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                  int quality = 100;
                  // Lower the JPEG quality until the image fits in 100 KB.
                  while (byteArrayOutputStream.toByteArray().length / 1024 > 100 && quality > 0) {
                     // Steps go 100, 90, ..., 0, so at most ten re-encodes. Integer division lets
                     // up to 103,423 bytes count as 100 KB and pass, and the loop ends at quality
                     // 0 even if the image is still larger.
                     quality -= 10;
                     // Emptying the buffer means each pass measures only the latest encoding.
                     byteArrayOutputStream.reset();
                     decodeStream.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                  }
                  byte[] byteArray = byteArrayOutputStream.toByteArray();
                  try {
                     // createTempFile gives each pick a new, uniquely named file in the app's
                     // cache directory.
                     File createTempFile = File.createTempFile("compressed_image", ".jpg", context.getCacheDir());
                     try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                        fileOutputStream.write(byteArray);
                        fileOutputStream.flush();
                     }
                     uri = Uri.fromFile(createTempFile);
                  } catch (IOException writeException) {
                     writeException.printStackTrace();
                     uri = null;
                  }
               } catch (IOException readException) {
                  readException.printStackTrace();
                  Toast.makeText(context, "This file can't be read as an image. Please pick another photo.", Toast.LENGTH_SHORT).show();
                  uri = null;
               }
               // The helper and the shared state both get the final Uri; when it is null, onStart
               // falls back to loading the stored image.
               helper.second = uri;
               SharedAppState.pendingUri = uri;
               if (uri != null) {
                  // The storage path is the current user's uid plus .jpg, so every pick by one
                  // user targets the same path.
                  String path = Strings.appendAll(new StringBuilder(), ((FirebaseAuth) helper.fourth).getCurrentUser().getUid(), ".jpg");
                  e_2 reference = ((e_2) helper.fifth).a(path);
                  Uri uploadUri = (Uri) helper.second;
                  // Holds here, because helper.second was just set to the non-null uri.
                  Preconditions.checkArgument(uploadUri != null, "uri cannot be null");
                  k_2 uploadTask = new q_2(reference, uploadUri);
                  if (uploadTask.g(2)) {
                     TaskRunner runner = new TaskRunner(uploadTask, 22);
                     TaskExecutors.background.execute(runner);
                  }
                  // The helper receives the upload's outcome through these two callbacks, each
                  // constructed around it.
                  ResultHandler resultHandler = new ResultHandler(helper, 5);
                  uploadTask.b.a(null, null, resultHandler);
                  TaskCallback taskCallback = new TaskCallback(helper, 2);
                  uploadTask.c.a(null, null, taskCallback);
               }
            }
         }
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // An image picked in this session takes precedence over the stored profile image.
      Uri uri = SharedAppState.pendingUri;
      if (uri != null) {
         ((ShapeableImageView) this.binding.profileImage).setImageURI(uri);
      } else {
         this.imageHelper.loadImageInto((ShapeableImageView) this.binding.profileImage);
      }
      ((ImageButton) this.binding.backButton).setOnClickListener(new EditProfileClickListener(this, 2));
      // Runs on every start, so unsaved edits in the fields are overwritten whenever the fragment
      // restarts.
      setDefaultValues();
      ((ImageView) this.binding.editIcon).setOnClickListener(new EditProfileClickListener(this, 0));
      ImageView imageView = (ImageView) this.binding.saveIcon;
      EditProfileClickListener clickListener = new EditProfileClickListener(this, 1);

      imageView.setOnClickListener(clickListener);
   }

   /**
    * Shows or hides the loading overlay, and disables or re-enables save, edit, both text inputs
    * and the host menu, so no input is accepted while work is pending.
    */
   public final void setLoading(boolean loading) {
      if (loading) {
         ((RelativeLayout) this.binding.loadingLayout).setVisibility(0);
         ((ImageView) this.binding.saveIcon).setEnabled(false);
         ((TextInputEditText) this.binding.i).setEnabled(false);
         ((TextInputEditText) this.binding.h).setEnabled(false);
         ((ImageView) this.binding.editIcon).setEnabled(false);
         this.host.setMenuEnabled(false);
         // The early return keeps the re-enable branch below from running.
         return;
      }
      ((RelativeLayout) this.binding.loadingLayout).setVisibility(8);
      ((ImageView) this.binding.saveIcon).setEnabled(true);
      ((TextInputEditText) this.binding.i).setEnabled(true);
      ((TextInputEditText) this.binding.h).setEnabled(true);
      ((ImageView) this.binding.editIcon).setEnabled(true);
      this.host.setMenuEnabled(true);
   }

   /**
    * Copies the name into both the title and an input field, the email into the subtitle and the
    * studentId into the other input, then asks ActivityHelper to refresh the host.
    */
   public final void setDefaultValues() {
      ((TextView) this.binding.titleText).setText(SharedAppState.cachedConfig.name);
      ((TextView) this.binding.subtitleText).setText(SharedAppState.cachedConfig.email);
      ((TextInputEditText) this.binding.h).setText(SharedAppState.cachedConfig.name);
      ((TextInputEditText) this.binding.i).setText(SharedAppState.cachedConfig.studentId);
      ActivityHelper.refresh(this.host);
   }
}
