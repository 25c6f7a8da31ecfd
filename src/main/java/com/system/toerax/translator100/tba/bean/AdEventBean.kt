package com.system.toerax.translator100.tba.bean

// One uploaded event: the device part, its id (the mackinac header), the user part and the ad part;
// the field names are its JSON keys
class AdEventBean(val mAdded: Macaque, val mActive: String, val mNonConfig: Woodshed, val mSavedState: AdBean)
