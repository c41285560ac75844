/*
 * Runs the home screen: the user's location on a map, plus two spinners for routes and schedules.
 * onCreateView checks the required views, packs them into a CompositeHolder, creates the location
 * client and starts loading routes from the Routes collection. onStart asks for the last location
 * (requesting permission when neither location permission is held), wires listeners, and shows a
 * non-cancelable dialog when location services are off. loadSchedules queries today's
 * UpTimeSchedules or DownTimeSchedules for the chosen route, depending on downDirection.
 * onMapReady marks lastLocation, and onPause unregisters location updates.
 */
package com.midatro.uu_bus_traking_student.fragment;

import app.adapter.AdapterHelper;


import androidx.fragment.app.Fragment;



import androidx.core.content.ContextCompat;


import app.firestore.CollectionQuery;

import app.fragment.handlers.LocationDialogCallback;
import app.fragment.handlers.ScheduleTaskListener;
import app.fragment.handlers.SpinnerSelectionListener;
import app.fragment.handlers.SpinnerSetupListener;
import app.fragment.handlers.ViewActionClickListener;

import app.handlers.DialogActionClickListener;
import app.handlers.SharedAppState;


import app.location.LocationUpdateListener;

import app.maps.MapController;

import app.maps.internal.MapDelegate;


import app.messaging.LocationSubscription;
import app.messaging.ResultHandler;

import app.models.RouteModel;

import app.remote.RemoteFailureException;


import app.support.CompositeHolder;

import app.view.ViewFinder;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends Fragment implements OnMapReadyCallback {
   public CompositeHolder binding;
   /**
    * When true, loadSchedules queries DownTimeSchedules instead of UpTimeSchedules; it is also
    * passed to loadRoutes.
    */
   public boolean downDirection = false;
   public NavHostScreen host;
   public AdapterHelper adapterHelper;
   /**
    * Replaced with a new empty list on each loadSchedules call.
    */
   public ArrayList downSchedules = new ArrayList<>();
   public FirebaseFirestore db;
   /**
    * When true and location services are on during onStart, the map delegate call runs once and
    * the flag clears.
    */
   public boolean locationPending = false;
   public MapController locationReceiver;
   public zzbi locationClient;
   /**
    * onMapReady reads this without a null check, so it must be set before the map is ready.
    */
   public Location lastLocation;
   public ArrayList upSchedules = new ArrayList<>();
   /**
    * Non-null only while updates are registered; onPause unregisters them and clears the field.
    */
   public LocationSubscription locationUpdates;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
      View inflate = inflater.inflate(2131492924, viewGroup, false);
      // Each required child view is looked up in turn; id keeps the one that is missing.
      int id = 2131296351;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChild(inflate, 2131296351);
      if (lottieAnimationView == null) {
         id = 2131296351;
      } else {
         id = 2131296488;
         LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(inflate, 2131296488);
         if (linearLayout == null) {
            id = 2131296488;
         } else {
            id = 2131296712;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChild(inflate, 2131296712);
            if (relativeLayout == null) {
               id = 2131296712;
            } else {
               id = 2131296766;
               Spinner spinner = (Spinner) ViewFinder.findChild(inflate, 2131296766);
               if (spinner == null) {
                  id = 2131296766;
               } else {
                  id = 2131296768;
                  Spinner spinner2 = (Spinner) ViewFinder.findChild(inflate, 2131296768);
                  if (spinner2 == null) {
                     id = 2131296768;
                  } else {
                     id = 2131296816;
                     LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChild(inflate, 2131296816);
                     if (linearLayout2 == null) {
                        id = 2131296816;
                     } else {
                        id = 2131296827;
                        ImageView imageView = (ImageView) ViewFinder.findChild(inflate, 2131296827);
                        if (imageView == null) {
                           id = 2131296827;
                        } else {
                           // onStart reads these views back through the holder's numbered fields,
                           // cast as ImageView, Spinner and RelativeLayout, so this argument order
                           // must match those casts.
                           this.binding = new CompositeHolder((RelativeLayout) inflate, relativeLayout, spinner, spinner2, imageView, 8);
                           this.host = (NavHostScreen) getActivity();
                           NavHostScreen navHostScreen = this.host;
                           // Built from the host, so it must come after host is assigned.
                           this.locationClient = new zzbi(navHostScreen);
                           this.db = FirebaseFirestore.getInstance();
                           // The first route load uses the initial direction, false.
                           loadRoutes(this.downDirection);
                           return inflate;
                        }
                     }
                  }
               }
            }
         }
      }
      String resourceName = inflate.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onPause() {
      super.onPause();
      LocationSubscription subscription = this.locationUpdates;
      if (subscription != null) {
         Uri uri = SharedAppState.pendingUri;
         ((zzbi) subscription.client).removeLocationUpdates((LocationUpdateListener) subscription.listener);
         this.locationUpdates = null;
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (requestCode == 1) {
         // An empty grantResults means the request was interrupted; 0 is PERMISSION_GRANTED, and
         // only the first (fine location) entry is checked. The toast length 0 is LENGTH_SHORT.
         if (grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this.host, "permission denied!!", 0).show();
         } else {
            requestLastLocation();
         }
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Runs on every start, so a location granted or turned on while away is picked up again.
      requestLastLocation();
      ((ImageView) this.binding.second).setOnClickListener(new ViewActionClickListener(this, 0));
      ((Spinner) this.binding.sixth).setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
      ((Spinner) this.binding.fifth).setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
      if (this.locationPending && ((LocationManager) this.host.getSystemService("location")).isLocationEnabled()) {
         MapController controller = this.locationReceiver;
         if (controller != null) {
            // Cleared before the call, so it stays cleared even if the call throws.
            this.locationPending = false;
            try {
               zza delegate = (MapDelegate) controller.delegate;
               delegate.zzc(14, delegate.zza());
            } catch (RemoteException remoteException) {
               // The checked RemoteException is rethrown unchecked, which crashes the fragment
               // rather than being swallowed.
               throw new RemoteFailureException(remoteException);
            }
         }
      }
      if (!((LocationManager) this.host.getSystemService("location")).isLocationEnabled()) {
         RelativeLayout relativeLayout = (RelativeLayout) this.binding.third;
         LocationDialogCallback callback = new LocationDialogCallback(this);
         // The parent supplies layout params only; the dialog view is not attached to the screen.
         View inflate = LayoutInflater.from(relativeLayout.getContext()).inflate(2131493012, relativeLayout, false);
         int id = 2131296538;
         LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChild(inflate, 2131296538);
         if (lottieAnimationView == null) {
            id = 2131296538;
         } else {
            id = 2131296879;
            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChild(inflate, 2131296879);
            if (appCompatButton == null) {
               id = 2131296879;
            } else {
               id = 2131296882;
               TextView textView = (TextView) ViewFinder.findChild(inflate, 2131296882);
               if (textView == null) {
                  id = 2131296882;
               } else {
                  id = 2131296884;
                  TextView textView2 = (TextView) ViewFinder.findChild(inflate, 2131296884);
                  if (textView2 == null) {
                     id = 2131296884;
                  } else {
                     RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                     Dialog dialog = new Dialog(relativeLayout.getContext());
                     dialog.setContentView((View) relativeLayout2);
                     // Back presses and outside touches cannot dismiss the dialog; only the
                     // button's DialogActionClickListener acts on it.
                     dialog.setCancelable(false);
                     appCompatButton.setOnClickListener(new DialogActionClickListener(callback, dialog, 0));
                     if (dialog.getWindow() != null) {
                        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                        dialog.getWindow().setLayout(-1, -2);
                        dialog.getWindow().setBackgroundDrawableResource(2131165523);
                     }
                     dialog.show();
                     dialog.create();
                     return;
                  }
               }
            }
         }
         // Reached only when one of the dialog's views is missing; id names that view.
         String resourceName = inflate.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   /**
    * position must be a valid index into SharedAppState.retryItems, whose element there is read as
    * a RouteModel.
    */
   public final void loadSchedules(int position) {
      this.upSchedules = new ArrayList<>();
      this.downSchedules = new ArrayList<>();
      Date date = new Date();
      // Locale.US keeps the month abbreviation in English whatever the device locale, so the
      // string matches the stored date field.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
      simpleDateFormat.format(date);
      ArrayList arrayList = SharedAppState.retryItems;
      CollectionQuery query = this.db.a("UpTimeSchedules");
      if (this.downDirection) {
         query = this.db.a("DownTimeSchedules");
      }
      // The query runs asynchronously; ScheduleTaskListener gets the result together with the
      // position.
      query.whereEqual("date", simpleDateFormat.format(date)).whereEqual("routeDocID", ((RouteModel) arrayList.get(position)).docID).fetch()
            .addOnCompleteListener(new ScheduleTaskListener(this, position));
   }

   public final void requestLastLocation() {
      // Proceeds if either fine or coarse permission is granted (0 is PERMISSION_GRANTED);
      // otherwise it requests fine location with code 1, and onRequestPermissionsResult calls back
      // here once that is granted.
      if (ContextCompat.checkSelfPermission(this.host, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this.host, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
         requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
         return;
      }
      // The last known location arrives asynchronously through ResultHandler kind 3.
      this.locationClient.getLastLocation().addOnSuccessListener(new ResultHandler(this, 3));
   }

   public final void loadRoutes(boolean down) {
      Uri uri = SharedAppState.pendingUri;
      CollectionQuery routes = this.db.a("Routes");
      ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.host, android.R.layout.simple_spinner_item);
      // Added before the fetch, so Main Depot is the adapter's first entry.
      arrayAdapter.add("Main Depot");
      // The fetched routes, the direction and the adapter are handed to SpinnerSetupListener once
      // the query completes.
      routes.fetch().addOnCompleteListener(new SpinnerSetupListener(this, down, arrayAdapter));
   }

   @Override
   public final void onMapReady(MapController map) {
      // The map arrives after the last location was found: it shows that location.
      this.locationReceiver = map;
      // Stored before use, so onStart can reach the map later when locationPending is set.
      map.addMarker("You are here", this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
      // The camera moves to the same coordinates as the marker.
      map.moveCamera(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
   }
}
