#!/usr/bin/env python3
"""Build the game's resources: python3 tools/build_resources.py OUTDIR_CLASSES

Runs every tools/make_*.py TMP (each writes TMP/pack/* and TMP/raw/*), then packs
src/main/res/ + TMP/pack/ into /index + /df<id>_0 (SDKInputStream layout: no extra locales,
4-byte offsets, all little-endian) and copies them and TMP/raw/* into OUTDIR_CLASSES.
Resource 0 is the name table of little-endian int32 (DDFile.SuperFastHash(name), resource id)
pairs, each file listed as "/name" and as "name"; files follow as ids 1..n in name order. Each resource gets its own data file (offset 0):
SDKInputStream reuses a cached stream and skips forward with one InputStream.skip() call, which a
buffered class-path stream may cut short, so no resource may start past the beginning of its file.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def s32(v):
	v &= 0xFFFFFFFF
	return v - (1 << 32) if v & 0x80000000 else v


def super_fast_hash(name):
	"""DDFile.SuperFastHash: 32-bit, unsigned shifts, chars masked to 8 bits."""
	d = [ord(c) & 0xFF for c in name]
	M = 0xFFFFFFFF
	n = len(d)
	h = n
	rem = n & 3
	i = 0
	for _ in range(n >> 2):
		h = (h + (d[i] | d[i + 1] << 8)) & M
		tmp = (((d[i + 2] | d[i + 3] << 8) << 11) ^ h) & M
		h = ((h << 16) ^ tmp) & M
		i += 4
		h = (h + (h >> 11)) & M
	if rem == 3:
		h = (h + (d[i] | d[i + 1] << 8)) & M
		h ^= (h << 16) & M
		h ^= (d[i + 2] << 18) & M
		h = (h + (h >> 11)) & M
	elif rem == 2:
		h = (h + (d[i] | d[i + 1] << 8)) & M
		h ^= (h << 11) & M
		h = (h + (h >> 17)) & M
	elif rem == 1:
		h = (h + d[i]) & M
		h ^= (h << 10) & M
		h = (h + (h >> 1)) & M
	h ^= (h << 3) & M
	h = (h + (h >> 5)) & M
	h ^= (h << 4) & M
	h = (h + (h >> 17)) & M
	h ^= (h << 25) & M
	h = (h + (h >> 6)) & M
	return s32(h)


def collect(top):
	"""{"/rel/path": bytes} for every file under top."""
	files = {}
	if os.path.isdir(top):
		for base, _, names in os.walk(top):
			for n in names:
				p = os.path.join(base, n)
				files["/" + os.path.relpath(p, top).replace(os.sep, "/")] = open(p, "rb").read()
	return files


def pack(files):
	"""Return (index bytes, [data file bytes]) for {name: data}."""
	names = sorted(files)
	hashes = {}
	table = b""
	for rid, name in enumerate(names, 1):
		# the code names files "/name"; menu resource lists name them without the '/' (XMLMenuSystem.load)
		for key in (name, name[1:]):
			h = super_fast_hash(key)
			if h in hashes:
				sys.exit("hash clash: %s and %s" % (hashes[h], key))
			hashes[h] = key
			table += struct.pack("<ii", h, rid)
	blobs = [table] + [files[n] for n in names]
	idx = struct.pack("<BHBB", 0, len(blobs), 4, 0)       # version, data files, bytes per offset, extra locales
	for rid, b in enumerate(blobs):
		idx += struct.pack("<HII", rid, len(b), 0)        # data file rid: last id, size, skipped field
	idx += struct.pack("<H", len(blobs)) + struct.pack("<I", 0) * len(blobs)
	return idx, blobs


def main():
	if len(sys.argv) != 2:
		sys.exit("usage: build_resources.py OUTDIR_CLASSES")
	out = sys.argv[1]
	tools = os.path.join(ROOT, "tools")
	with tempfile.TemporaryDirectory() as tmp:
		for d in ("pack", "raw"):
			os.makedirs(os.path.join(tmp, d))
		for t in sorted(f for f in os.listdir(tools) if f.startswith("make_") and f.endswith(".py")):
			subprocess.check_call([sys.executable, os.path.join(tools, t), tmp], cwd=ROOT)
		files = collect(os.path.join(ROOT, "src", "main", "res"))
		for name, data in collect(os.path.join(tmp, "pack")).items():
			if name in files:
				sys.exit("packed twice: " + name)
			files[name] = data
		for n in ("/snd0.wav", "/snd1.wav", "/snd2.wav"):
			if n not in files:
				sys.exit("missing sound " + n)
		idx, blobs = pack(files)
		os.makedirs(out, exist_ok=True)
		for old in os.listdir(out):
			if re.match(r"df\d+_0$", old):
				os.remove(os.path.join(out, old))
		open(os.path.join(out, "index"), "wb").write(idx)
		for rid, data in enumerate(blobs):
			open(os.path.join(out, "df%d_0" % rid), "wb").write(data)
		for name, data in collect(os.path.join(tmp, "raw")).items():
			p = os.path.join(out, name[1:])
			os.makedirs(os.path.dirname(p), exist_ok=True)
			open(p, "wb").write(data)


if __name__ == "__main__":
	main()
