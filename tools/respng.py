"""PNG writer shared by the make_*.py generators (stdlib only)."""
import struct
import zlib


def _chunk(kind, data):
	return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)


def indexed(w, h, pixels, palette, transparent=None):
	"""8-bit palette PNG, PLTE directly after IHDR (data at byte 41).
	pixels: h rows of w palette indices; palette: list of 0xRRGGBB; transparent: index drawn clear."""
	raw = b"".join(b"\0" + bytes(row) for row in pixels)
	out = b"\x89PNG\r\n\x1a\n" + _chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 3, 0, 0, 0))
	out += _chunk(b"PLTE", b"".join(struct.pack(">I", c)[1:] for c in palette))
	if transparent is not None:
		out += _chunk(b"tRNS", b"\xff" * transparent + b"\0")
	return out + _chunk(b"IDAT", zlib.compress(raw, 9)) + _chunk(b"IEND", b"")


def solid(w, h, argb):
	"""Single-colour RGBA PNG."""
	px = struct.pack(">I", ((argb & 0xFFFFFF) << 8) | (argb >> 24 & 0xFF))
	raw = (b"\0" + px * w) * h
	out = b"\x89PNG\r\n\x1a\n" + _chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
	return out + _chunk(b"IDAT", zlib.compress(raw, 9)) + _chunk(b"IEND", b"")
