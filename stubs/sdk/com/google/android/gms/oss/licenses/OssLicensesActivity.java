// Stand-in: only what the sdk sources use.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.gms.tasks.Task;

public class OssLicensesActivity extends Activity {
    public Task<String> zzm, zzn;
    public zzc zzh, zzp;
    public String zzi;
    public ScrollView zzj;
    public TextView zzk;
    public int zzl;
}
