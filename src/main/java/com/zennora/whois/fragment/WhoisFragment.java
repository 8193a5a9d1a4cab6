/*
 * Sends the typed text as a WHOIS query and shows the answer. A click checks the input, shows the
 * progress bar, reads the server from preferences and hands the socket work to ThreadPool. The
 * answer, or a failure message with the exception text, is posted back to the main thread, where
 * it replaces the tip with the scrolling result. The progress bar's visibility doubles as the busy
 * flag, and the binding is cleared when the view goes, which the posted task checks.
 */
package com.zennora.whois.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.router.manager.R;
import com.zennora.router.manager.whois.FragmentWhoisBinding;
import com.zennora.utils.PreferenceStore;
import com.zennora.utils.ThreadPool;
import com.zennora.utils.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Looks up a domain or address over WHOIS (RFC 3912): one query line to the server, the answer
 * read to the end. The server is the preference "whois_host" at "whois_port" (by default IANA's).
 */
public class WhoisFragment extends Fragment implements View.OnClickListener {
    /**
     * Used both for connecting and for each blocking read, so a silent server ends the query with
     * an exception after ten seconds without data.
     */
    private static final int TIMEOUT_MS = 10000;

    private FragmentWhoisBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whois, container, false);
        binding.btnWhois.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        final String query = binding.editWhois.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            binding.editWhois.setError(getString(R.string.whois_null_tip));
            return;
        }
        // A query in flight keeps the bar visible until its result is shown, so a second click is
        // ignored rather than starting a parallel lookup.
        if (binding.pbarLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.pbarLoading.setVisibility(View.VISIBLE);
        final String host = PreferenceStore.getInstance().getString("whois_host", "whois.iana.org");
        final int port = PreferenceStore.getInstance().getInt("whois_port", 43);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String answer;
                try {
                    answer = query(host, port, query);
                } catch (IOException e) {
                    answer = getString(R.string.whois_failed) + "\n" + e.getMessage();
                }
                final String text = answer;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed while the socket is still open; onDestroyView
                        // nulls binding, and the result is then dropped.
                        if (binding == null) {
                            return;
                        }
                        binding.pbarLoading.setVisibility(View.GONE);
                        binding.tvContentTip.setVisibility(View.GONE);
                        binding.svContent.setVisibility(View.VISIBLE);
                        binding.tvContent.setText(text);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private static String query(String host, int port, String query) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            // The query line ends with CRLF, and the server answers and then closes the
            // connection.
            out.write((query + "\r\n").getBytes("UTF-8"));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads until the server closes the stream, appending chunks of up to 4096 bytes, so
            // the whole answer is decoded as UTF-8 at once and a multibyte character split across
            // two reads stays intact.
            while ((read = in.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
            return answer.toString("UTF-8");
        } finally {
            // Runs on success and on any IOException, so the socket is closed before the exception
            // reaches the caller.
            socket.close();
        }
    }
}
