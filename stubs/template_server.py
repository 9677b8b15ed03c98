#!/usr/bin/env python3
"""Stand-in for the template server, on 127.0.0.1: /templates answers {"data": [{"url": ...}]}
with one entry for each image in its folder, and the images are served under their names.
Usage: python3 stubs/template_server.py [port] [folder]   (defaults: 8765, stubs/templates)"""
import json
import os
import sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
folder = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "templates")


class Handler(SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=folder, **kwargs)

    def do_GET(self):
        if self.path != "/templates":
            return super().do_GET()
        names = sorted(n for n in os.listdir(folder) if n.lower().endswith((".png", ".jpg", ".jpeg")))
        body = json.dumps({"data": [{"url": "http://127.0.0.1:%d/%s" % (port, n)} for n in names]}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
