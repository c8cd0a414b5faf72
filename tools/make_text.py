#!/usr/bin/env python3
"""Text: python3 tools/make_text.py OUTDIR -> OUTDIR/raw/{hdr, t_en1..t_en5, charmap}.

Reads src/main/data/strings.txt (one English string per id of com/ea/game/IStringConstants.java)
and writes the layout SDKUtils.loadTextHeader / loadStringsChunk read: one language "en",
one file per chunk (hdr byte 1 = 1), chunk c in storage slot c, strings 8-bit (encoding 1),
header strings UTF-16BE. Every 16-bit field is big-endian (FlightUtils.readShort)."""
import os
import re
import struct
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CONSTANTS = os.path.join(ROOT, "src/main/java/com/ea/game/IStringConstants.java")
SOURCE = os.path.join(ROOT, "src/main/data/strings.txt")
LANG = b"en   "


def read_constants():
	"""-> ({name: id}, [[ids of chunk 0], [ids of chunk 1], ...]); a CHUNK_ constant opens the next chunk."""
	ids, starts = {}, []
	for name, value in re.findall(r"int\s+(\w+)\s*=\s*(\d+)\s*;", open(CONSTANTS).read()):
		if name in ("NUM_CHUNKS", "MAX_STRING_ARRAY_SIZE"):
			continue
		if name.startswith("CHUNK_"):
			starts.append(None)
		else:
			ids[name] = int(value)
			if starts[-1] is None:
				starts[-1] = int(value)
	starts.append(max(ids.values()) + 1)
	return ids, [list(range(starts[c], starts[c + 1])) for c in range(len(starts) - 1)]


def read_strings(ids, total):
	text = [None] * total
	names = dict((v, k) for k, v in ids.items())
	cur = head = None
	for n, line in enumerate(open(SOURCE, encoding="utf-8").read().split("\n"), 1):
		if not line.strip() or line.startswith("#"):
			continue
		m = re.match(r"^(\w+) =(?: (.*))?$", line)
		if m:
			if m.group(1) not in ids:
				sys.exit("strings.txt:%d: unknown constant %s" % (n, m.group(1)))
			if head and names.get(cur + 1, "").startswith(head + "_EA_"):
				sys.exit("strings.txt:%d: list %s is too short" % (n, head))
			head = m.group(1)
			cur = ids[head]
			s = m.group(2) or ""
		elif line.startswith("+ ") and cur is not None:
			cur += 1
			if not names.get(cur, head + "_EA_").startswith(head + "_EA_"):
				sys.exit("strings.txt:%d: list %s is too long" % (n, head))
			s = line[2:]
		else:
			sys.exit("strings.txt:%d: bad line" % n)
		if text[cur] is not None:
			sys.exit("strings.txt:%d: id %d given twice" % (n, cur))
		text[cur] = s
	missing = [i for i, s in enumerate(text) if s is None]
	if missing:
		sys.exit("strings.txt: no text for ids %s" % missing)
	return text


def chunk_file(strings):
	data = [s.encode("latin-1") for s in strings]
	offs, pos = [], 0
	for d in data:
		offs.append(pos)
		pos += len(d)
	offs.append(pos)
	assert pos < 0x10000
	return struct.pack(">%dH" % len(offs), *offs) + b"".join(data)


def main():
	raw = os.path.join(sys.argv[1], "raw")
	os.makedirs(raw, exist_ok=True)
	ids, chunks = read_constants()
	total = sum(len(c) for c in chunks)
	text = read_strings(ids, total)
	header = [text[i].encode("utf-16-be") for i in chunks[0]]
	nchunks = len(chunks)
	hdr = struct.pack(">BB", 0, 1) + b"\0\0\0" + struct.pack(">HBBB", len(header), 1, nchunks - 1, nchunks - 1)
	hdr += LANG + bytes([1, 0])
	pos = 0
	for h in header:
		hdr += struct.pack(">H", pos)
		pos += len(h)
	hdr += struct.pack(">H", pos) + b"".join(header)
	for c in range(1, nchunks):
		body = chunk_file([text[i] for i in chunks[c]])
		open(os.path.join(raw, "t_en%d" % c), "wb").write(body)
		hdr += struct.pack(">BHH", c, len(chunks[c]), len(body) - 2 * (len(chunks[c]) + 1))
	open(os.path.join(raw, "hdr"), "wb").write(hdr)
	# /charmap: bytes 0x80-0xFF -> Latin-1 code points (only read for an encoding >= 2)
	open(os.path.join(raw, "charmap"), "wb").write(struct.pack(">128H", *range(0x80, 0x100)))


if __name__ == "__main__":
	main()
