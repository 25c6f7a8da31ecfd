/*
 * Shows a fixed block of policy text under a title chosen from an intent extra. getVB supplies the
 * binding that initData and initView reach through binding. initData sets the title from
 * positionType, renders the HTML string terms into the text view and hands the back button to
 * WebActivityClickListener. initView pads the toolbar below the status bar.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import android.text.Html

import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.databinding.ActivityWebBinding
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

class WebActivity: BaseActivity<ActivityWebBinding>() {

    /**
     * Inflates the generated layout binding that the other methods use to reach title, textView,
     * back and toolBar.
     */
    override fun getVB(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initData(intent: Intent?) {
        // A null intent and a missing extra both fall back to 0, which gives the privacy title;
        // any other value, such as 1 or -5, gives the terms title.
        val positionType = intent?.getIntExtra("positionType", 0) ?: 0
        if (positionType == 0) {
            binding.title.text = "Privacy Policy"
        } else {
            binding.title.text = "Terms of user"
        }
        // fromHtml turns the p and h3 tags into styled text, and the same terms text is shown for
        // both titles.
        binding.textView.text = Html.fromHtml(terms)
        // Building the listener with this WebActivity selects its classId 0 branch, which performs
        // a back press.
        binding.back.setOnClickListener (WebActivityClickListener(this))

    }

    override fun initView() {
        // Adds top padding of the status bar height to the toolbar so its content is not drawn
        // under the status bar.
        binding.toolBar.addStatusBarTopPadding()
    }

    /**
     * A raw string of HTML markup, in which the indentation and line breaks are whitespace that
     * the HTML parsing collapses.
     */
    val terms = """<p>How do we use your personal information</p>
        <p>We will only use your personal information in a manner compatible with the purposes for which the information is collected below or subsequently authorized by you.</p>
        <h3>1. Provision of services</h3>
        <p>We use your personal information to provide and support services. As part of the provision of services, we may send you service announcements, technical notifications, updates, security alerts and support related messages through services or email. We may also communicate with you in response to your support requests, questions or feedback.</p>
        <h3>2. For research and development</h3>
        <p>We use the information we collect to better understand your interests and services, improve services and develop new functions and services.</p>
        <h3>3. Create anonymous data</h3>
        <p>We may create summary data and other anonymous data based on the user's personal information. We turn personal information into anonymous data by deleting information that allows you to identify data. We may use these anonymous data and share them with third parties to operate, understand and improve our services, develop new services and use them for other legitimate business purposes.</p>
        <h3>4. For security, compliance, fraud prevention and security</h3>
        <p>We may use your personal information as we deem appropriate to investigate or prevent violations of the law or our terms of service; Protection services; Protect the rights, privacy, security or property of us, you or others; Protect, investigate and deter fraudulent, harmful, unauthorized, unethical or illegal activities.</p>
        <h3>5. In order to comply with the law</h3>
        <p>We may use your personal information as we deem appropriate to (a) comply with applicable laws, legal requirements and legal procedures, such as responding to subpoenas or requests from government authorities, (b) in connection with legal investigations where permitted by law, and (c) prosecute or defend legal claims</p>
        <h3>6. With your consent</h3>
        <p>In some cases, we may collect, use or share your personal information with your consent, such as when we request access to your photos or other data through a prompt in your mobile operating system.</p>"""
}
