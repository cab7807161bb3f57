package com.google.android.gms.maps;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int ambientEnabled = 2130968625;
      public static final int backgroundColor = 2130968649;
      public static final int cameraBearing = 2130968732;
      public static final int cameraMaxZoomPreference = 2130968733;
      public static final int cameraMinZoomPreference = 2130968734;
      public static final int cameraTargetLat = 2130968735;
      public static final int cameraTargetLng = 2130968736;
      public static final int cameraTilt = 2130968737;
      public static final int cameraZoom = 2130968738;
      public static final int latLngBoundsNorthEastLatitude = 2130969222;
      public static final int latLngBoundsNorthEastLongitude = 2130969223;
      public static final int latLngBoundsSouthWestLatitude = 2130969224;
      public static final int latLngBoundsSouthWestLongitude = 2130969225;
      public static final int liteMode = 2130969321;
      public static final int mapId = 2130969327;
      public static final int mapType = 2130969328;
      public static final int uiCompass = 2130969827;
      public static final int uiMapToolbar = 2130969828;
      public static final int uiRotateGestures = 2130969829;
      public static final int uiScrollGestures = 2130969830;
      public static final int uiScrollGesturesDuringRotateOrZoom = 2130969831;
      public static final int uiTiltGestures = 2130969832;
      public static final int uiZoomControls = 2130969833;
      public static final int uiZoomGestures = 2130969834;
      public static final int useViewLifecycle = 2130969839;
      public static final int zOrderOnTop = 2130969870;

      private attr() {
      }
   }

   public static final class id {
      public static final int hybrid = 2131362112;
      public static final int none = 2131362257;
      public static final int normal = 2131362258;
      public static final int satellite = 2131362348;
      public static final int terrain = 2131362432;

      private id() {
      }
   }

   public static final class styleable {
      public static final int[] MapAttrs = new int[]{2130968625, 2130968649, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130969222, 2130969223, 2130969224, 2130969225, 2130969321, 2130969327, 2130969328, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969839, 2130969870};
      public static final int MapAttrs_ambientEnabled = 0;
      public static final int MapAttrs_backgroundColor = 1;
      public static final int MapAttrs_cameraBearing = 2;
      public static final int MapAttrs_cameraMaxZoomPreference = 3;
      public static final int MapAttrs_cameraMinZoomPreference = 4;
      public static final int MapAttrs_cameraTargetLat = 5;
      public static final int MapAttrs_cameraTargetLng = 6;
      public static final int MapAttrs_cameraTilt = 7;
      public static final int MapAttrs_cameraZoom = 8;
      public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
      public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
      public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
      public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
      public static final int MapAttrs_liteMode = 13;
      public static final int MapAttrs_mapId = 14;
      public static final int MapAttrs_mapType = 15;
      public static final int MapAttrs_uiCompass = 16;
      public static final int MapAttrs_uiMapToolbar = 17;
      public static final int MapAttrs_uiRotateGestures = 18;
      public static final int MapAttrs_uiScrollGestures = 19;
      public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
      public static final int MapAttrs_uiTiltGestures = 21;
      public static final int MapAttrs_uiZoomControls = 22;
      public static final int MapAttrs_uiZoomGestures = 23;
      public static final int MapAttrs_useViewLifecycle = 24;
      public static final int MapAttrs_zOrderOnTop = 25;

      private styleable() {
      }
   }
}
