package com.system.toerax.translator100.tba.bean

// One uploaded event: the device part, its id (the mackinac header), the user part and the ad part
class FragmentStore(val mAdded: Macaque, val mActive: Any, val mNonConfig: Woodshed, val mSavedState: AdBean)
