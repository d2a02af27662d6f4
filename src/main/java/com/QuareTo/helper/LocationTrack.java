package com.QuareTo.helper;

/**
 * Location tracker type held by MyProfileSettings; nothing makes one (GPSTracker does the work).
 */
public class LocationTrack {
}
