package com.google.android.gms.maps;

public final class R {
   private R() {
   }

   public static final class attr {
      public static int ambientEnabled = 2130903093;
      public static int backgroundColor = 2130903118;
      public static int cameraBearing = 2130903201;
      public static int cameraMaxZoomPreference = 2130903202;
      public static int cameraMinZoomPreference = 2130903203;
      public static int cameraTargetLat = 2130903204;
      public static int cameraTargetLng = 2130903205;
      public static int cameraTilt = 2130903206;
      public static int cameraZoom = 2130903207;
      public static int latLngBoundsNorthEastLatitude = 2130903698;
      public static int latLngBoundsNorthEastLongitude = 2130903699;
      public static int latLngBoundsSouthWestLatitude = 2130903700;
      public static int latLngBoundsSouthWestLongitude = 2130903701;
      public static int liteMode = 2130903798;
      public static int mapColorScheme = 2130903803;
      public static int mapId = 2130903804;
      public static int mapType = 2130903805;
      public static int uiCompass = 2130904324;
      public static int uiMapToolbar = 2130904325;
      public static int uiRotateGestures = 2130904326;
      public static int uiScrollGestures = 2130904327;
      public static int uiScrollGesturesDuringRotateOrZoom = 2130904328;
      public static int uiTiltGestures = 2130904329;
      public static int uiZoomControls = 2130904330;
      public static int uiZoomGestures = 2130904331;
      public static int useViewLifecycle = 2130904337;
      public static int zOrderOnTop = 2130904368;

      private attr() {
      }
   }

   public static final class id {
      public static int dark = 2131296424;
      public static int follow_system = 2131296492;
      public static int hybrid = 2131296515;
      public static int light = 2131296541;
      public static int none = 2131296633;
      public static int normal = 2131296634;
      public static int satellite = 2131296698;
      public static int terrain = 2131296779;

      private id() {
      }
   }

   public static final class styleable {
      public static int[] MapAttrs;
      public static int MapAttrs_ambientEnabled;
      public static int MapAttrs_backgroundColor;
      public static int MapAttrs_cameraBearing;
      public static int MapAttrs_cameraMaxZoomPreference;
      public static int MapAttrs_cameraMinZoomPreference;
      public static int MapAttrs_cameraTargetLat;
      public static int MapAttrs_cameraTargetLng;
      public static int MapAttrs_cameraTilt;
      public static int MapAttrs_cameraZoom;
      public static int MapAttrs_latLngBoundsNorthEastLatitude;
      public static int MapAttrs_latLngBoundsNorthEastLongitude;
      public static int MapAttrs_latLngBoundsSouthWestLatitude;
      public static int MapAttrs_latLngBoundsSouthWestLongitude;
      public static int MapAttrs_liteMode;
      public static int MapAttrs_mapColorScheme;
      public static int MapAttrs_mapId;
      public static int MapAttrs_mapType;
      public static int MapAttrs_uiCompass;
      public static int MapAttrs_uiMapToolbar;
      public static int MapAttrs_uiRotateGestures;
      public static int MapAttrs_uiScrollGestures;
      public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom;
      public static int MapAttrs_uiTiltGestures;
      public static int MapAttrs_uiZoomControls;
      public static int MapAttrs_uiZoomGestures;
      public static int MapAttrs_useViewLifecycle;
      public static int MapAttrs_zOrderOnTop;

      static {
         MapAttrs_backgroundColor = 1;
         MapAttrs_cameraBearing = 2;
         MapAttrs_cameraMaxZoomPreference = 3;
         MapAttrs_cameraMinZoomPreference = 4;
         MapAttrs_cameraTargetLat = 5;
         MapAttrs_cameraTargetLng = 6;
         MapAttrs_cameraTilt = 7;
         MapAttrs_cameraZoom = 8;
         MapAttrs_latLngBoundsNorthEastLatitude = 9;
         MapAttrs_latLngBoundsNorthEastLongitude = 10;
         MapAttrs_latLngBoundsSouthWestLatitude = 11;
         MapAttrs_latLngBoundsSouthWestLongitude = 12;
         MapAttrs_liteMode = 13;
         MapAttrs_mapColorScheme = 14;
         MapAttrs_mapId = 15;
         MapAttrs_mapType = 16;
         MapAttrs_uiCompass = 17;
         MapAttrs_uiMapToolbar = 18;
         MapAttrs_uiRotateGestures = 19;
         MapAttrs_uiScrollGestures = 20;
         MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
         MapAttrs_uiTiltGestures = 22;
         MapAttrs_uiZoomControls = 23;
         MapAttrs_uiZoomGestures = 24;
         MapAttrs_useViewLifecycle = 25;
         MapAttrs_zOrderOnTop = 26;
         MapAttrs = new int[]{2130903093, 2130903118, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903698, 2130903699, 2130903700, 2130903701, 2130903798, 2130903803, 2130903804, 2130903805, 2130904324, 2130904325, 2130904326, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331, 2130904337, 2130904368};
         MapAttrs_ambientEnabled = 0;
      }

      private styleable() {
      }
   }
}
